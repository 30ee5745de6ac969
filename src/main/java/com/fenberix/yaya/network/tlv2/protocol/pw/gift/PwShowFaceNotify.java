/*
 * Plain holder for the display shown when heat value is sent: user id, room id, icon URL,
 * remaining time and a state byte. It has no TLV annotations and does not extend TlvSignal, and
 * its five values match the data fields of QueryShowFaceInfoResp, so moving data between them
 * takes one setter call per field.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

//送热度值的时候的显示信息
public class PwShowFaceNotify {
	// 用户ID
	private Long fenberixId;
	
	private Long roomId;
	
	// 显示票数图标的url
	private String iconUrl;
	
	// 显示票数的剩余时间
	private Integer remainTime;
	
	// 显示票数状态
	private Byte showState;
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public Long getRoomId() {
		return roomId;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public Integer getRemainTime() {
		return remainTime;
	}
	public void setRemainTime(Integer remainTime) {
		this.remainTime = remainTime;
	}
	public Byte getShowState() {
		return showState;
	}
	public void setShowState(Byte showState) {
		this.showState = showState;
	}
	
	@Override
	public String toString() {
		// The label printed for fenberixId is yuvnaId, so logs show that key instead of the field
		// name.
		return "PwShowFaceNotify [yuvnaId=" + fenberixId + ", roomId=" + roomId
				+ ", iconUrl=" + iconUrl + ", remainTime=" + remainTime
				+ ", showState=" + showState + "]";
	}
	
}
