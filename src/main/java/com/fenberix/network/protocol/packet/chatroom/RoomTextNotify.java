/*
 * Room notify 0x04100101 carrying one text message: sender id and nickname, target id and
 * nickname, the raw byte payload, an action byte, extension data, a channel, a wildcard string, a
 * RecognitionVoiceObj and a sensitivity flag. Most fields have getters only, while channel,
 * wildcard and hasSensitive appear only in toString. Its tag layout differs from SendTextReq,
 * where the same kinds of field sit under other numbers; for example, ext is tag 7 here and tag 5
 * there.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.packet.chatroom.vo.MessageExt;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

@TlvMsg(moduleId=1,msgCode=0x04100101)
public class RoomTextNotify extends TlvSignal {

	@TlvSignalField(tag =1,unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag =2)
	private byte[] data;
	
	@TlvSignalField(tag =3)
	private String nickname;
	
	@TlvSignalField(tag =4)
	private String toNickname;

	@TlvSignalField(tag =5,unsigned = Unsigned.UINT32)
	private Long toFenberixId;
	
	@TlvSignalField(tag =6)
	private Byte act;
	

	@TlvSignalField(tag =7)
	private MessageExt ext;
	
	@TlvSignalField(tag =8)
	private byte[] ext2;
	
	/**
	 * A Java Byte spans -128..127 while an unsigned 8-bit value spans 0..255, so a channel of 200
	 * can only be held here as -56. Byte.toUnsignedInt turns it back into 200 (-56 + 256).
	 */
	@TlvSignalField(tag = 9,unsigned = Unsigned.UINT8)
	private Byte channel;
	
	@TlvSignalField(tag = 10)
	private String wildcard;
	
	@TlvSignalField(tag = 11)
	private RecognitionVoiceObj recognitionVoiceObj ;

	/**
	 * seqNo is the only field in this class without a TlvSignalField tag, and it is also the only
	 * one with both a getter and a setter.
	 */
	private Long seqNo;
	
	/**
	 * Starts at 0 rather than null, so toString on a fresh instance prints 0 for it.
	 */
	@TlvSignalField(tag = 12)
	private Byte hasSensitive = (byte) 0;
	
	public Long getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(Long seqNo) {
		this.seqNo = seqNo;
	}

	public RecognitionVoiceObj getRecognitionVoiceObj() {
		return recognitionVoiceObj;
	}

	public Long getFenberixId() {
		return fenberixId;
	}
	
	public byte[] getData() {
		return data;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public String getToNickname() {
		return toNickname;
	}
	
	public Long getToFenberixId() {
		return toFenberixId;
	}
	
	public Byte getAct() {
		return act;
	}
	
	public MessageExt getExt() {
		return ext;
	}
	
	

	public byte[] getExt2() {
		return ext2;
	}

	/**
	 * Arrays.toString prints the byte contents of data and ext2 rather than the array identity.
	 */
	@Override
	public String toString() {
		return "RoomTextNotify [fenberixId=" + fenberixId + ", data="
				+ Arrays.toString(data) + ", nickname=" + nickname
				+ ", toNickname=" + toNickname + ", toFenberixId=" + toFenberixId
				+ ", act=" + act + ", ext=" + ext + ", ext2="
				+ Arrays.toString(ext2) + ", channel=" + channel
				+ ", wildcard=" + wildcard + ", recognitionVoiceObj="
				+ recognitionVoiceObj + ", hasSensitive=" + hasSensitive + "]";
	}
	
	
	
}
