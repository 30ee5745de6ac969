/*
 * Response carrying a result code, a message, two lists of QueryUserInfo entries, a count and two
 * period values, bound to module 0x76 and message code 0x118 by its TlvMsg annotation. Its tags
 * are written in decimal, 200 to 206, which equal 0xC8 to 0xCE. QueryRoomDetailResp uses the same
 * range, written in hex, for its result, msg and detail fields. No field has a default, so any
 * value never set stays null.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId=0x76,msgCode=0x118)
public class QueryRoomConsumersResp extends TlvSignal {

	/**
	 * Tag 200 is 0xC8. Because result is a Long, a UINT32 value above 2147483647 still fits.
	 */
	@TlvSignalField(tag = 200,unsigned=Unsigned.UINT32)
    private Long result;
	
    @TlvSignalField(tag = 201)
    private String msg;

    /**
     * The list getters return the stored list itself rather than a copy, so changes a caller makes
     * to it show in this object. The second list of the same element type sits at tag 205.
     */
    @TlvSignalField(tag=202)
    private List<QueryUserInfo> queryUserInfos;
    
    @TlvSignalField(tag = 203)
    private Integer consumerCount;
    
    @TlvSignalField(tag = 204)
    private Integer period;
    
    @TlvSignalField(tag=205)
    private List<QueryUserInfo> queryDayUserInfos;

    @TlvSignalField(tag = 206,unsigned=Unsigned.UINT32)
    private Integer dayPeriod;

    
	public List<QueryUserInfo> getQueryDayUserInfos() {
		return queryDayUserInfos;
	}

	public void setQueryDayUserInfos(List<QueryUserInfo> queryDayUserInfos) {
		this.queryDayUserInfos = queryDayUserInfos;
	}

	public Integer getDayPeriod() {
		return dayPeriod;
	}

	public void setDayPeriod(Integer dayPeriod) {
		this.dayPeriod = dayPeriod;
	}

	/**
	 * Each list prints through its own toString, so the output grows with the number of
	 * QueryUserInfo entries.
	 */
	@Override
    public String toString() {
        return "QueryRoomConsumersResp{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", queryUserInfos=" + queryUserInfos +
                ", consumerCount=" + consumerCount +
                ", period=" + period +
                ", queryDayUserInfos=" + queryDayUserInfos +
                ", dayPeriod=" + dayPeriod +
                '}';
    }

    public List<QueryUserInfo> getQueryUserInfos() {
        return queryUserInfos;
    }

    public void setQueryUserInfos(List<QueryUserInfo> queryUserInfos) {
        this.queryUserInfos = queryUserInfos;
    }

    public Integer getConsumerCount() {
        return consumerCount;
    }

    public void setConsumerCount(Integer consumerCount) {
        this.consumerCount = consumerCount;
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

	public Integer getPeriod() {
		return period;
	}

	public void setPeriod(Integer period) {
		this.period = period;
	}
}
