/*
 * Wraps a PhotoPraiseMsg payload with an Integer msgType. The accessors only store and return
 * references, and toString joins the two into one string.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class PhotoPraiseRespond {
	private Integer msgType;

	private PhotoPraiseMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public PhotoPraiseMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(PhotoPraiseMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "PhotoFavourRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}
	
}
