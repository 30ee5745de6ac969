/*
 * Wraps a BegAddAlbumMsg payload with an Integer msgType, both nullable, and prints them in a
 * bracketed toString that uses the payload's own text.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class BegAddAlbumMsgRespond {
	private Integer msgType;

	private BegAddAlbumMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public BegAddAlbumMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(BegAddAlbumMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "BegAddAlbumMsgRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}

	
}
