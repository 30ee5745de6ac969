/*
 * Describes a chat text body marked @TlvVoMsg, with no module or msgCode of its own, that
 * ImChatP2PReq and ImChatP2PNotify nest as a field. It holds a BasicInfo source, a UINT32 target
 * id, UINT8 property and type values, the text itself and a UINT32 cmd under tag 200.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class TextInfo extends TlvSignal {

	/**
	 * The two constants are 0 and 1; the type field starts at 0, the same value as
	 * MSG_TYPE_FRIEND.
	 */
	public static final int MSG_TYPE_FRIEND = 0;
	public static final int MSG_TYPE_PRIVATE = 1;

	@TlvSignalField(tag = 1)
	private BasicInfo source;
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long targetId;
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT8)
	private Byte property;

	@TlvSignalField(tag = 4)
	private String text;
	
	@TlvSignalField(tag = 5, unsigned = Unsigned.UINT8)
	private Byte type = 0;

	/**
	 * cmd is a primitive int and reads 0 when unset; UINT32 values above 2147483647 show as
	 * negatives here.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private int cmd;

	public Byte getType() {
		return type;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	public BasicInfo getSource() {
		return source;
	}

	public void setSource(BasicInfo source) {
		this.source = source;
	}

	public Long getTargetId() {
		return targetId;
	}

	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	public String getText() {
		return text;
	}

	public Byte getProperty() {
		return property;
	}

	public void setProperty(Byte property) {
		this.property = property;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	@Override
	public String toString() {
		return "TextInfo{" + "source=" + source + ", targetId=" + targetId + ", property=" + property
				+ ", text='" + text + '\'' + ", type=" + type +  ", cmd=" + cmd + '}';
	}
}
