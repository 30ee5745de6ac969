/*
 * Request for a user's game list, page by page: the requesting id, the id being looked up, a page
 * number and page size, and a flag for including match data. Both ids are UINT32 tags held in
 * Longs, the paging fields are Integers and the flag is a String. The module and message codes are
 * public int fields, not annotation values.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryUserGameReq extends TlvSignal {
	
	public int moduleId = 0x00005000;
	public int msgCode = 0x00000007;

	// 用户ID(需要用户游戏信息的YunvaId)
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	// 查询用户ID(被查询用户的YunvaId) 
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long otherFenberixId;
	
	// 页码
	@TlvSignalField(tag = 3)
	private Integer gamePage;
	
	//  每页结果数
	@TlvSignalField(tag = 4)
	private Integer gamePageSize;

	// 是否包含对战信息, 1: 包含对战信息, 0: 不包含对战信息, 默认为0
	@TlvSignalField(tag = 5)
	private String containGossip = "0";
	
	/**
	 * Because the field starts as "0", a request built without calling setContainGossip still
	 * carries the string "0"; the value is text, so pass "1", not the number 1.
	 */
	public String getContainGossip() {
		return containGossip;
	}

	public void setContainGossip(String containGossip) {
		this.containGossip = containGossip;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getOtherFenberixId() {
		return otherFenberixId;
	}

	public void setOtherFenberixId(Long otherFenberixId) {
		this.otherFenberixId = otherFenberixId;
	}

	public Integer getGamePage() {
		return gamePage;
	}

	public void setGamePage(Integer gamePage) {
		this.gamePage = gamePage;
	}

	public Integer getGamePageSize() {
		return gamePageSize;
	}

	public void setGamePageSize(Integer gamePageSize) {
		this.gamePageSize = gamePageSize;
	}

	/**
	 * Joins the ids and paging values with '|' and adds no class name or braces, for example
	 * fenberixId:10|otherFenberixId:20|gamePage:1|gamePageSize:15; containGossip is not printed.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("fenberixId:").append(fenberixId);
		builder.append("|otherFenberixId:").append(otherFenberixId);
		builder.append("|gamePage:").append(gamePage);
		builder.append("|gamePageSize:").append(gamePageSize);

		return builder.toString();
	}

}
