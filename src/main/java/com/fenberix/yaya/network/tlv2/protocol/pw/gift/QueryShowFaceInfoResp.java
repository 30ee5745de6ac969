/*
 * Reply for the show-face state: result and msg under tags 200 and 201, then the state byte,
 * remaining time, room id, user id and icon URL under tags 202 to 206. It defines no toString, and
 * every field starts as null.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 0x76, msgCode = 0x78)
public class QueryShowFaceInfoResp extends TlvSignal {
	
	// 请求结果 *
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	// 错误或者异常消息 *
	@TlvSignalField(tag = 201)
	private String msg;
	
	/**
	 * showState is a signed Byte with no unsigned setting, so it holds values from -128 to 127.
	 */
	@TlvSignalField(tag = 202)
	private Byte showState;
	
	// 剩余时间
	@TlvSignalField(tag = 203)
	private Integer remainTime;
	
	@TlvSignalField(tag = 204, unsigned = Unsigned.UINT32)
	private Long roomId;
	
	@TlvSignalField(tag = 205, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag = 206)
	private String iconUrl;

	/**
	 * result has no initial value, unlike in QueryPlayGiftsResp, so this may return null and must
	 * be checked before unboxing.
	 */
	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Byte getShowState() {
		return showState;
	}

	public void setShowState(Byte showState) {
		this.showState = showState;
	}

	public Integer getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(Integer remainTime) {
		this.remainTime = remainTime;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
}
