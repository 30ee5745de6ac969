/*
 * Value object marked @TlvVoMsg instead of @TlvMsg, so it has no module or message code. It holds
 * a voice file URL under tag 1 and an unsigned 32-bit duration under tag 2, both read-only here.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 语音对象
 * 
 */
@TlvVoMsg
public class RecognitionVoiceObj extends TlvSignal {
	/** 语音文件url */
	@TlvSignalField(tag = 1)
	private String voiceUrl;
	/** 持续时间 */
	@TlvSignalField(tag = 2,unsigned = Unsigned.UINT32)
	private Long voiceDuration;

	public String getVoiceUrl() {
		return voiceUrl;
	}

	/**
	 * Boxed Long with no initial value, so it may be null.
	 */
	public Long getVoiceDuration() {
		return voiceDuration;
	}

	@Override
	public String toString() {
		return "RecognitionVoiceObj [voiceUrl=" + voiceUrl
				+ ", voiceDuration=" + voiceDuration + "]";
	}
}
