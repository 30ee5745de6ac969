/*
 * Response with a result code, a message and a set of figures for one room and chair: an open
 * flag, a maximum and a current total, a rank, a timestamp and a difference count. It is bound to
 * module 0x76 and message code 0x256 by TlvMsg. Unlike QueryRoomDetailResp, result and msg sit at
 * tags 0x01 and 0x02 rather than 0xC8 and 0xC9, so the same tag number means different fields in
 * different classes here. Every field is a nullable wrapper with no default.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 0x76, msgCode = 0x256)
public class QueryRoomHeadlineInfoResp extends TlvSignal {
	
    @TlvSignalField(tag = 0x01,unsigned=Unsigned.UINT32)
    private Long result;

    @TlvSignalField(tag = 0x02)
    private String msg;
    /**
     * 活动是否开启
     */
    @TlvSignalField(tag = 0x03)
    private Integer open;
    /**最大头条数 **/
    @TlvSignalField(tag = 0x04)
    private Integer maxTotal;
    /**当前头条总数 **/
    @TlvSignalField(tag = 0x05)
    private Integer total;
    
    /**排名 **/
    @TlvSignalField(tag = 0x06)
    private Integer rank;
    
    /**毫秒时间戳 **/
    @TlvSignalField(tag = 0x07, unsigned=Unsigned.UINT32)
    private Long msTime;
    
    /**
     * chairId and roomId are both UINT32 Longs, at tags 0x08 and 0x09.
     */
    @TlvSignalField(tag = 0x08,unsigned=Unsigned.UINT32)
    private Long chairId;
    
    @TlvSignalField(tag = 0x09,unsigned=Unsigned.UINT32)
    private Long roomId;
    
    /**
     * Has no unsigned marker, unlike the UINT32 id and time fields next to it.
     */
    @TlvSignalField(tag = 0x0A)
    private Integer diffCount;
    
	/**
	 * Prints all ten fields in tag order, 0x01 through 0x0A. A field that was never set prints as
	 * null.
	 */
	@Override
	public String toString() {
		return "QueryRoomHeadlineInfoResp:{result:" + result + "|msg:" + msg + "|open:" 
				+ open + "|maxTotal:" + maxTotal + "|total:" + total + "|rank:" + rank 
				+ "|msTime:" + msTime + "|chairId:" + chairId + "|roomId:" 
				+ roomId + "|diffCount:" + diffCount + "}";
	}
	
	public Integer getDiffCount() {
		return diffCount;
	}

	public void setDiffCount(Integer diffCount) {
		this.diffCount = diffCount;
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

	/**
	 * Returns an Integer, not a boolean, so callers compare the value themselves and must handle
	 * null when it was never set.
	 */
	public Integer getOpen() {
		return open;
	}

	public void setOpen(Integer open) {
		this.open = open;
	}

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

	public Integer getMaxTotal() {
		return maxTotal;
	}

	public void setMaxTotal(Integer maxTotal) {
		this.maxTotal = maxTotal;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public Long getMsTime() {
		return msTime;
	}

	public void setMsTime(Long msTime) {
		this.msTime = msTime;
	}
}
