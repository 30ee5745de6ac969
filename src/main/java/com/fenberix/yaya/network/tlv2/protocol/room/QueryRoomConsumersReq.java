/*
 * Request message for a paged query keyed by a user id and a room id, with a page, a page size and
 * a query type string such as QueryType.HOT, which is "1". The tagged fields hold the request
 * values. moduleId and msgCode hold the plain codes 0xa500 and 0x117.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

public class QueryRoomConsumersReq extends TlvSignal {

	/**
	 * Public and not static, so every instance carries its own copy and any caller can overwrite
	 * it. It has no TlvSignalField tag, unlike the fields below.
	 */
	public int moduleId = 0xa500;
    /**
     * 0x117 is one below the 0x118 that QueryRoomConsumersResp declares in its TlvMsg annotation.
     */
    public int msgCode = 0x117;

    /**
     * UINT32 sits on a Long, which holds every unsigned 32-bit value up to 4294967295; an int
     * stops at 2147483647.
     */
    @TlvSignalField(tag = 0x01, unsigned=Unsigned.UINT32)
    private Long    fenberixId;

    @TlvSignalField(tag = 0x02, unsigned=Unsigned.UINT32)
    private Long    roomId;

    /**
     * A request built without calling setPage or setPageSize holds page 0 and pageSize 8. Passing
     * null to either setter replaces the default with null.
     */
    @TlvSignalField(tag = 0x03)
    private Integer page = 0;

    @TlvSignalField(tag = 0x04)
    private Integer pageSize = 8;
	
    /**
     * 查询类型：
		1:查询热门
		2:查询最新 
		3.查全部
		4.查询推荐
     */
    @TlvSignalField(tag = 0x05)
    private String queryType;
	
	/**
	 * Only queryType is quoted. A null field prints as the text null through string concatenation.
	 */
	@Override
    public String toString() {
        return "QueryRoomConsumersReq{" +
                "fenberixId=" + fenberixId +
                ", roomId=" + roomId +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", queryType='" + queryType + '\'' +
                '}';
    }

    public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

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

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
