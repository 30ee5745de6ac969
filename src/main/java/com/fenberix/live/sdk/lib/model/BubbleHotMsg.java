/*
 * Plain holder for a hot-value message: user id, colour type, room id and hot count. All four are
 * boxed and null until set, and no method derives or checks them.
 */
package com.fenberix.live.sdk.lib.model;

public class BubbleHotMsg {
	private Long fenberixId;
	private Integer colorType;
	private Long roomId;
	private Integer hot;
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public Integer getColorType() {
		return colorType;
	}
	public void setColorType(Integer colorType) {
		this.colorType = colorType;
	}
	public Long getRoomId() {
		return roomId;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	public Integer getHot() {
		return hot;
	}
	public void setHot(Integer hot) {
		this.hot = hot;
	}

}
