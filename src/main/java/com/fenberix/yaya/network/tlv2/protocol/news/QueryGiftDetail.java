/*
 * Describes one gift pack in full: identity and texts, the nested QueryGameInfo, price, use range,
 * validity window, OS type, count, cd key, pack type, tips and currency, bound to TlvSignalField
 * tags 1 to 17. Only giftCollectId is marked UINT32. The class is a plain holder: setters store
 * values without checks, getters return them as stored, and toString writes all seventeen fields
 * in tag order.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryGiftDetail extends TlvSignal {
	
	/**
	 * 礼包ID,需要序列化
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long giftCollectId;
	
	/**
	 * 礼包名称
	 */
	@TlvSignalField(tag = 2)
	private String giftName;
	
	/**
	 * 礼包内容
	 */
	@TlvSignalField(tag = 3)
	private String giftCotent;
	
	/**
	 * 礼包详细介绍	
	 */
	@TlvSignalField(tag = 4)
	private String giftIntroduce;
	
	/**
	 * 领取注意事项
	 */
	@TlvSignalField(tag = 5)
	private String giftComment;
	
	/**
	 * 更多游戏信息，需要序列化
	 */
	@TlvSignalField(tag = 6)
	private QueryGameInfo queryGameInfo;
	
	/**
	 * 礼包原始价值，钻石数
	 */
	@TlvSignalField(tag = 7)
	private Integer giftPrice;
	
	/**
	 * 使用范围：内置,wifi,流量
	 */
	@TlvSignalField(tag = 8)
	private String usedRange;
	
	/**
	 * 礼包有效期开始
	 */
	@TlvSignalField(tag = 9)
	private Long beginTime;

	/**
	 * 礼包有效期结束
	 */
	@TlvSignalField(tag = 10)
	private Long endTime;

	/**
	 * 系统类型:安卓、苹果、ALL
	 */
	@TlvSignalField(tag = 11)
	private String osType;
	
	/**
	 * 是否有排行礼包
	 * 0:否
	 * 1:是
	 */
	@TlvSignalField(tag = 12)
	private Integer unused;

	/**
	 * 礼包数量
	 */
	@TlvSignalField(tag = 13)
	private Integer giftCount;

	/**
	 * cdKey
	 */
	@TlvSignalField(tag = 14)
	private String cdKey;
	
	/**
	 * 礼包类型
	 * 1---直接赠送
	 * 2---CDKEY兑换
	 * 3---链接跳转
	 */
	@TlvSignalField(tag = 15)
	private String giftType;
	
	/**
	 * 礼包提示信息
	 */
	@TlvSignalField(tag = 16)
	private String giftTips;
	
	/**
	 * 货币类型:K币、钻石 
	 */
	@TlvSignalField(tag = 17)
	private String currencyType;
	
	/**
	 * Each value goes through StringBuffer.append, so null fields print as null and queryGameInfo
	 * prints through its own toString; for example, giftCollectId 7 with nothing else set starts
	 * QueryGiftDetail:{giftCollectId:7|giftName:null|.
	 */
	public String toString() {
	    StringBuffer buffer = new StringBuffer();
	    buffer.append("QueryGiftDetail:{");
	    buffer.append("giftCollectId:").append(this.giftCollectId).append("|");
	    buffer.append("giftName:").append(this.giftName).append("|"); 
	    buffer.append("giftCotent:").append(this.giftCotent).append("|"); 
	    buffer.append("giftIntroduce:").append(this.giftIntroduce).append("|"); 
	    buffer.append("giftComment:").append(this.giftComment).append("|"); 
	    buffer.append("queryGameInfo:").append(this.queryGameInfo).append("|");
	    buffer.append("giftPrice:").append(this.giftPrice).append("|"); 
	    buffer.append("usedRange:").append(this.usedRange).append("|"); 
	    buffer.append("beginTime:").append(this.beginTime).append("|");
	    buffer.append("endTime:").append(this.endTime).append("|");	
	    buffer.append("osType:").append(this.osType).append("|");
	    buffer.append("unused:").append(this.unused).append("|");
	    buffer.append("giftCount:").append(this.giftCount).append("|");
	    buffer.append("cdKey:").append(this.cdKey).append("|");
	    buffer.append("giftType:").append(this.giftType).append("|");
	    buffer.append("giftTips:").append(this.giftTips).append("|");	   
	    buffer.append("currencyType:").append(this.currencyType).append("}");	    
	    return buffer.toString();
	}


	public Long getGiftCollectId() {
		return giftCollectId;
	}

	/**
	 * The tag is marked UINT32, whose range is 0 to 4294967295; this setter stores the Long as
	 * given and checks nothing.
	 */
	public void setGiftCollectId(Long giftCollectId) {
		this.giftCollectId = giftCollectId;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftIntroduce() {
		return giftIntroduce;
	}

	public void setGiftIntroduce(String giftIntroduce) {
		this.giftIntroduce = giftIntroduce;
	}

	public String getGiftComment() {
		return giftComment;
	}

	public void setGiftComment(String giftComment) {
		this.giftComment = giftComment;
	}

	/**
	 * Returns the nested object itself, so changes made through it are visible from this detail.
	 */
	public QueryGameInfo getQueryGameInfo() {
		return queryGameInfo;
	}

	public void setQueryGameInfo(QueryGameInfo queryGameInfo) {
		this.queryGameInfo = queryGameInfo;
	}

	/**
	 * giftPrice is a boxed Integer and is null until set, so unboxing it to int without a check
	 * throws NullPointerException.
	 */
	public Integer getGiftPrice() {
		return giftPrice;
	}

	public void setGiftPrice(Integer giftPrice) {
		this.giftPrice = giftPrice;
	}

	public String getUsedRange() {
		return usedRange;
	}

	public void setUsedRange(String usedRange) {
		this.usedRange = usedRange;
	}

	/**
	 * beginTime and endTime are stored and printed as raw Long values; no conversion or ordering
	 * check happens here, so beginTime may exceed endTime.
	 */
	public Long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	/**
	 * Returns the value bound to tag 12 as stored, or null when it is unset.
	 */
	public Integer getUnused() {
		return unused;
	}

	public void setUnused(Integer unused) {
		this.unused = unused;
	}

	public Integer getGiftCount() {
		return giftCount;
	}

	public void setGiftCount(Integer giftCount) {
		this.giftCount = giftCount;
	}

	/**
	 * Reads the field tagged 3, which is spelled giftCotent everywhere, including in toString.
	 */
	public String getGiftCotent() {
		return giftCotent;
	}

	public void setGiftCotent(String giftCotent) {
		this.giftCotent = giftCotent;
	}

	public String getCdKey() {
		return cdKey;
	}

	/**
	 * The cd key is stored as given, and it also appears in full in the toString output.
	 */
	public void setCdKey(String cdKey) {
		this.cdKey = cdKey;
	}

	/**
	 * giftType is kept as a string, so comparisons must use strings, e.g.
	 * "2".equals(getGiftType()), since an Integer 2 never equals the String "2".
	 */
	public String getGiftType() {
		return giftType;
	}

	public void setGiftType(String giftType) {
		this.giftType = giftType;
	}

	public String getGiftTips() {
		return giftTips;
	}

	public void setGiftTips(String giftTips) {
		this.giftTips = giftTips;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}
}
