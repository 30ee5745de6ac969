/*
 * Request 0x02000012 that sends a text message with sender and target ids, the raw byte payload,
 * an action byte, two extension parts, a channel, a wildcard, a RecognitionVoiceObj and a
 * sensitive-text flag. It is filled from outside through setters and has no getters. SendTextResp
 * uses the same tags 1 to 9 for fields of the same names, and uses tag 10 for its own Byte flag.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.packet.chatroom.vo.MessageExt;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

@TlvMsg(moduleId=1,msgCode=0x02000012)
public class SendTextReq extends TlvSignal {

	@TlvSignalField(tag =1,unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag =2)
	private byte[] data;

	@TlvSignalField(tag =3,unsigned = Unsigned.UINT32)
	private Long toFenberixId;
	
	@TlvSignalField(tag =4)
	private Byte act;
	
	@TlvSignalField(tag =5)
	private MessageExt ext1;
	
	@TlvSignalField(tag =6)
	private byte[] ext2;
	
	/**
	 * Unlike the channel in RoomTextNotify, this one has no UINT8 marker. No method in this class
	 * assigns channel or wildCard, so both keep their null default here.
	 */
	@TlvSignalField(tag = 7)
	private Byte channel;
	
	@TlvSignalField(tag = 8)
	private String wildCard;
	
	@TlvSignalField(tag = 9)
	private RecognitionVoiceObj recognitionVoiceObj;
	
	/**
	 * Holds 0 unless setSendSensitiveTxt changes it.
	 */
	@TlvSignalField(tag = 10)
	private Byte sendSensitiveTxt = (byte) 0;

	public void setRecognitionVoiceObj(RecognitionVoiceObj recognitionVoiceObj) {
		this.recognitionVoiceObj = recognitionVoiceObj;
	}

	public void setSendSensitiveTxt(Byte sendSensitiveTxt) {
		this.sendSensitiveTxt = sendSensitiveTxt;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
	/**
	 * Stores the caller's array reference itself, so later changes to that array show in this
	 * request.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}
	
	public void setToFenberixId(Long toFenberixId) {
		this.toFenberixId = toFenberixId;
	}
	
	public void setAct(Byte act) {
		this.act = act;
	}

	public void setExt1(MessageExt ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(byte[] ext2) {
		this.ext2 = ext2;
	}

	@Override
	public String toString() {
		return "SendTextReq [fenberixId=" + fenberixId + ", data="
				+ Arrays.toString(data) + ", toFenberixId=" + toFenberixId + ", act="
				+ act + ", ext1=" + ext1 + ", ext2=" + Arrays.toString(ext2)
				+ ", channel=" + channel + ", wildCard=" + wildCard
				+ ", recognitionVoiceObj=" + recognitionVoiceObj
				+ ", sendSensitiveTxt=" + sendSensitiveTxt + "]";
	}
	
	
}
