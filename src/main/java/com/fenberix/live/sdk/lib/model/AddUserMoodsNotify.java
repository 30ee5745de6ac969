/*
 * Mutable holder for the same mood fields as the message variant, but with ext kept as a plain
 * String and an extra appId. Fields are boxed and null until set, except moods, which starts at 1,
 * so a notify built without setMoods reports one. Nothing is validated, and toString prints every
 * field, with null ones shown as null.
 */
package com.fenberix.live.sdk.lib.model;

public class AddUserMoodsNotify {
	private Long fenberixId;
	private Long receiveFenberixId;
	private Integer roomId;
	private Integer moods = 1;
	private String ext;
	private String appId;
	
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
	public String getExt() {
		return ext;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	@Override
	public String toString() {
		return "AddUserMoodsNotify [fenberixId=" + fenberixId + ", receiveFenberixId="
				+ receiveFenberixId + ", roomId=" + roomId + ", moods=" + moods
				+ ", ext=" + ext + ", appId=" + appId + "]";
	}
	
}
