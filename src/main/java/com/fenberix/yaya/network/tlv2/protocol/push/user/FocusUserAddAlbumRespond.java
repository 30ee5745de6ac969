/*
 * Holds a msgType and a FocusUserAddAlbumMsg payload, both null until set, with a toString of the
 * form "FocusUserAddAlbumRespond [msgType=1, msgObject=...]".
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class FocusUserAddAlbumRespond {
	private Integer msgType;

	private FocusUserAddAlbumMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public FocusUserAddAlbumMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(FocusUserAddAlbumMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "FocusUserAddAlbumRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}

	
}
