/*
 * Reply 0x02000013 to a text send that carries fields named as in SendTextReq under tags 1 to 9
 * and a sensitivity flag under tag 10. It adds the result code under tag 208 and the message under
 * tag 209, as RoomModifyUserInfoResp and SetRoomParamResp also do. It has no accessors, so its
 * contents surface only through toString.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.packet.chatroom.vo.MessageExt;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

@TlvMsg(moduleId=1,msgCode=0x02000013)
public class SendTextResp extends TlvSignal {
	
	/**
	 * This id and toFenberixId are primitive longs, so they read 0 rather than null when unset,
	 * unlike the boxed Long ids elsewhere.
	 */
	@TlvSignalField(tag =1,unsigned = Unsigned.UINT32)
	private long fenberixId;
	
	@TlvSignalField(tag =2)
	private byte[] data;

	@TlvSignalField(tag =3,unsigned = Unsigned.UINT32)
	private long toFenberixId;
	
	@TlvSignalField(tag =4)
	private Byte act;
	
	@TlvSignalField(tag =5)
	private MessageExt ext1;
	
	@TlvSignalField(tag =6)
	private byte[] ext2;
	
	@TlvSignalField(tag = 7)
	private Byte channel;
	
	@TlvSignalField(tag = 8)
	private String wildCard;
	
	@TlvSignalField(tag = 9)
	private RecognitionVoiceObj recognitionVoiceObj;
	
	@TlvSignalField(tag =208,unsigned = Unsigned.UINT32)
	private Long result = 0L;
	
	@TlvSignalField(tag =209)
	private String msg;
	
	/**
	 * Declared after tags 208 and 209 but numbered 10, which continues the run of tags 1 to 9; it
	 * starts at 0.
	 */
	@TlvSignalField(tag = 10)
	private Byte sensitive = (byte) 0;

	@Override
	public String toString() {
		return "SendTextResp [result=" + result + ", msg=" + msg
				+ ", fenberixId=" + fenberixId + ", data=" + Arrays.toString(data)
				+ ", toFenberixId=" + toFenberixId + ", act=" + act + ", ext1="
				+ ext1 + ", ext2=" + Arrays.toString(ext2) + ", channel="
				+ channel + ", wildCard=" + wildCard
				+ ", recognitionVoiceObj=" + recognitionVoiceObj
				+ ", sensitive=" + sensitive + "]";
	}
	
}
