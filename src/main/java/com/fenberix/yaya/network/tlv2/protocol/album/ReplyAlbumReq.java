/*
 * Album comment request (@TlvVoMsg). fenberixId and albumId are UINT32 under tags 1 and 2, the
 * text is under tag 3, and the voice URL and duration are under tags 4 and 5. moduleId and msgCode
 * are plain public fields with no @TlvSignalField.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 评论相册
 * </pre>
 */
@TlvVoMsg
public class ReplyAlbumReq extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId; // 操作人云吖号

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long albumId; // 相册ID

	@TlvSignalField(tag = 3)
	private String content; // 评论内容

	@TlvSignalField(tag = 4)
	private String voiceUrl; // 语音地址

	/**
	 * voiceDuration is an Integer with no unsigned width.
	 */
	@TlvSignalField(tag = 5)
	private Integer voiceDuration; // 语音时长

	/**
	 * moduleId 0x5000 is 20480 in decimal.
	 */
	public int moduleId = 0x5000;

	/**
	 * The reply is ReplyAlbumResp, code 0x244.
	 */
	public int msgCode = 0x243;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setAlbumId(Long albumId) {
		this.albumId = albumId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	public void setVoiceDuration(Integer voiceDuration) {
		this.voiceDuration = voiceDuration;
	}

	@Override
	public String toString() {
		// moduleId and msgCode print alongside the tagged fields, e.g. moduleId=20480,
		// msgCode=579.
		return "ReplyAlbumReq [fenberixId=" + fenberixId + ", albumId=" + albumId + ", content=" + content +
				", voiceUrl=" + voiceUrl + ", voiceDuration=" + voiceDuration + ", moduleId=" + moduleId +
				", msgCode=" + msgCode + "]";
	}
}
