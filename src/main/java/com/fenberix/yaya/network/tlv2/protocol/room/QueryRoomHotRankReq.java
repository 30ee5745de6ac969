/*
 * Request for a paged ranking in one room. It carries a room id and a chair id as UINT32 Longs, an
 * app id string, a page and a count, plus the plain message codes 0xbd00 and 0x11 in instance
 * fields. 0x11 is one below the 0x12 that QueryRoomHotRankResp declares.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryRoomHotRankReq extends TlvSignal {
	
	public int moduleId = 0xbd00;
    public int msgCode = 0x11;
    
    @TlvSignalField(tag = 0x01,unsigned=Unsigned.UINT32)
    private Long roomId;
	
	@TlvSignalField(tag = 0x02,unsigned=Unsigned.UINT32)
	private Long chairId;
	
	@TlvSignalField(tag = 0x03)
	private String appId;
	
	/**
	 * page and count have no defaults, unlike the page 0 and pageSize 8 of QueryRoomConsumersReq,
	 * so both stay null until set.
	 */
	@TlvSignalField(tag = 0x04)
	private Integer page;
	
	@TlvSignalField(tag = 0x05)
	private Integer count;
	
	/**
	 * Prints chairId before roomId, the reverse of their tag order.
	 */
	@Override
	public String toString() {
		return "QueryRoomHotRankReq:{chairId:" + chairId + "|roomId:" + roomId + "|appId:" + appId + "|page:" + page + "|count:" + count + "}";
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	
	public Long getChairId() {
		return chairId;
	}

	public void setChairId(Long chairId) {
		this.chairId = chairId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
}
