/*
 * Pairs a primitive int msgType with a RichMultiMsg payload and prints both in a bracketed form.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.rich;

public class RichPush {
	/**
	 * Because it is a primitive, msgType defaults to 0 rather than null when it is never set.
	 */
	private int msgType;
	private RichMultiMsg msgObject;

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public RichMultiMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(RichMultiMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "RichPush [msgType=" + msgType + ", msgObject=" + msgObject
				+ "]";
	}

}
