/*
 * Response with a result code, a message, a total, a rank and a list of QueryUserInfo entries,
 * bound to module 0x79 and message code 0x12 by TlvMsg. totalHot is a UINT32 Long while rank is a
 * plain Integer. The total can therefore hold values past 2147483647, which the rank cannot.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 0x79, msgCode = 0x12)
public class QueryRoomHotRankResp extends TlvSignal {
	
    @TlvSignalField(tag = 0x01, unsigned=Unsigned.UINT32)
    private Long result;

    @TlvSignalField(tag = 0x02)
    private String msg;

    @TlvSignalField(tag = 0x03, unsigned=Unsigned.UINT32)
    private Long totalHot;	
    
    @TlvSignalField(tag = 0x04)
    private Integer rank;

    /**
     * getUserInfos returns the stored list itself rather than a copy, so a caller's edits change
     * this object. The list is null until set.
     */
    @TlvSignalField(tag = 0x05)
    private List<QueryUserInfo> userInfos;
    
	/**
	 * Prints fields in tag order and includes every user info entry through the list's toString.
	 */
	@Override
	public String toString() {
		return "QueryRoomHotRankResp:{result:" + result + "|msg:" + msg + "|totalHot:" + 
				totalHot + "|rank:" + rank + "|userInfos:" + userInfos + "}";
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

	public Long getTotalHot() {
		return totalHot;
	}

	public void setTotalHot(Long totalHot) {
		this.totalHot = totalHot;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public List<QueryUserInfo> getUserInfos() {
		return userInfos;
	}

	public void setUserInfos(List<QueryUserInfo> userInfos) {
		this.userInfos = userInfos;
	}
}
