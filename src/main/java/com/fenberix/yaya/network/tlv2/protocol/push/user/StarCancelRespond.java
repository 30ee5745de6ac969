/*
 * Wraps a StarCancelMsg with an Integer msgType. StarCancelMsg declares no toString, so the
 * payload prints in Object's default class-name-and-hash form.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

public class StarCancelRespond {
	private Integer msgType;

	private StarCancelMsg msgObject;

	public Integer getMsgType() {
		return msgType;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public StarCancelMsg getMsgObject() {
		return msgObject;
	}

	public void setMsgObject(StarCancelMsg msgObject) {
		this.msgObject = msgObject;
	}

	@Override
	public String toString() {
		return "StarCancelRespond [msgType=" + msgType + ", msgObject="
				+ msgObject + "]";
	}

}
