/*
 * Mutable holder for a mood increment sent from one user to another in a room, carrying a
 * structured MessageExt as its extension. Every field is a boxed type and stays null until set,
 * except moods, which starts at 1. No field is checked or derived, and toString just concatenates
 * them, with ext rendered by MessageExt's own toString.
 */
package com.fenberix.live.sdk.lib.model;

import com.fenberix.network.protocol.packet.chatroom.vo.MessageExt;

public class AddUserMoodsMessageNotify  {
	private Long fenberixId;
	private Long receiveFenberixId;
	private Integer roomId;
	private Integer moods = 1;
	private MessageExt ext;
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public Long getReceiveFenberixId() {
		return receiveFenberixId;
	}
	public void setReceiveFenberixId(Long receiveFenberixId) {
		this.receiveFenberixId = receiveFenberixId;
	}
	public Integer getRoomId() {
		return roomId;
	}
	public void setRoomId(Integer roomId) {
		this.roomId = roomId;
	}
	public Integer getMoods() {
		return moods;
	}
	public void setMoods(Integer moods) {
		this.moods = moods;
	}
	@Override
	public String toString() {
		return "AddUserMoodsNotify [fenberixId=" + fenberixId + ", receiveFenberixId="
				+ receiveFenberixId + ", roomId=" + roomId + ", moods=" + moods
				+ ", ext=" + ext + "]";
	}
	public MessageExt getExt() {
		return ext;
	}
	public void setExt(MessageExt ext) {
		this.ext = ext;
	}

}
