/*
 * Pushed video payload holding a sender ID, a raw byte array, a frame number and a timestamp in
 * tags 1 to 4. Getters expose data, frame and timestamp, but the sender ID has none. Fields and
 * getters are interleaved, and the tags alone fix the wire order.
 */
package com.fenberix.network.protocol.packet.avtran1;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 音视频请求主动推视频
 * @ModuleClass 21
 */
@TlvMsg(moduleId = 21,msgCode=51380272)
public class VideoNotify extends TlvSignal {
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	public byte[] getData() {
		return data;
	}

	@TlvSignalField(tag = 2)
	private byte[] data;

	public Long getFrame() {
		return frame;
	}

	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long frame;

	public Long getTimestamp() {
		return timestamp;
	}

	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long timestamp;
	
	

	@Override
	public String toString() {
		// The printed label is MixVideoNotify, not the class name. The data array prints through
		// the array's own toString, which shows its type and hash and not its bytes.
		return "MixVideoNotify [fenberixId=" + fenberixId + ", data=" + data
				+ ", frame=" + frame + ", timestamp=" + timestamp + "]";
	}

}
