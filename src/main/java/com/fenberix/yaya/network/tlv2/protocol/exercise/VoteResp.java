/*
 * Carries the answer to a vote, tagged with @TlvMsg moduleId 106 and msgCode 640: a result code at
 * tag 200, a message at 201, the user's vote quantity at 202, and one gift's icon, name, quantity
 * and price at 203 to 206. The numeric fields are declared UINT32, but only result is held as a
 * Long; the three Integer fields hold values up to 2147483647.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * @filename VoteResp.java
 */
@TlvMsg(moduleId = 106, msgCode = 640)
public class VoteResp extends TlvSignal {
    /**
     * Declared as a Long so that result.equals(RESULT_GIFT) can match; an Integer 2 would never
     * equal a Long.
     */
    public static final Long RESULT_GIFT = 2l; 
	
 
    /**
     * Holds the full UINT32 range because it is a Long, and it is compared against RESULT_GIFT.
     */
    @TlvSignalField(tag = 200,unsigned=Unsigned.UINT32)
    private Long result;
    // 反馈消息

    @TlvSignalField(tag = 201)
    private String msg;
    
    // 用户投票数量
    @TlvSignalField(tag = 202, unsigned=Unsigned.UINT32)
    private Integer voteQuantity;
    // 礼物信息一-图片
    @TlvSignalField(tag = 203)
    private String presentIconUrl;

    // 礼物信息一-名字
    @TlvSignalField(tag = 204)
    private String presentName;

    //礼物信息一-使用数量
    @TlvSignalField(tag = 205, unsigned=Unsigned.UINT32)
    private Integer presentQuantity;
    
    //礼物信息一-价格
    @TlvSignalField(tag = 206, unsigned=Unsigned.UINT32)
    private Integer presentPrice;
    
    /**
	 * @return toString
	 */
	public String toString() {
		// Prints all seven fields inside "VoteResp:{...}", e.g.
		// "VoteResp:{result:2|msg:null|...|presentPrice:null}".
		return "VoteResp:{" + "result:" + this.result + "|" + "msg:"
		        + this.msg + "|" + "voteQuantity:" + this.voteQuantity + "|"
		        + "presentIconUrl:" + this.presentIconUrl + "|" + "presentName:"
		        + this.presentName + "|" + "presentQuantity:"
		        + this.presentQuantity + "|" + "presentPrice:"
		        + this.presentPrice + "}";
	}


	/**
	 * Boxed, so it may be null; compare it with equals, not ==.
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


	public Integer getVoteQuantity() {
		return voteQuantity;
	}


	public void setVoteQuantity(Integer voteQuantity) {
		this.voteQuantity = voteQuantity;
	}


	public String getPresentIconUrl() {
		return presentIconUrl;
	}


	public void setPresentIconUrl(String presentIconUrl) {
		this.presentIconUrl = presentIconUrl;
	}


	public String getPresentName() {
		return presentName;
	}


	public void setPresentName(String presentName) {
		this.presentName = presentName;
	}


	public Integer getPresentQuantity() {
		return presentQuantity;
	}


	public void setPresentQuantity(Integer presentQuantity) {
		this.presentQuantity = presentQuantity;
	}


	/**
	 * presentPrice is tag 206, stored with no unit or range check.
	 */
	public Integer getPresentPrice() {
		return presentPrice;
	}


	public void setPresentPrice(Integer presentPrice) {
		this.presentPrice = presentPrice;
	}

	

}
