/*
 * Describes one gift a user holds, as a nested TlvVoMsg value that QueryUserGiftsResp and
 * SearchGiftsResp carry in their lists. Its fields use tags 1 to 5 and 7 to 11, and TlvSignal
 * matches each tag to the field with that annotation. The accessors only hold the values between
 * decoding and use. A new field needs a tag that no field here already uses.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 功能：个人 礼品信息
*/
@TlvVoMsg
public class QueryGiftInfo extends TlvSignal {
    /**
     * Unsigned 32-bit on the wire, kept in a Long so values up to 4294967295 stay positive.
     */
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long giftCollectId; //礼品收集id
    
    @TlvSignalField(tag = 2)
    private String giftName; //礼品名称
    
    /**
     * A QueryGameInfo object nested inside this record, not a scalar value.
     */
    @TlvSignalField(tag = 3)
    private QueryGameInfo queryGameInfo; //游戏信息
    
    /**
     * Set apart from giftCount; nothing here keeps unusedCount at or below giftCount.
     */
    @TlvSignalField(tag = 4)
    private Integer unusedCount; //未使用数量
    
    @TlvSignalField(tag = 5)
    private Integer giftCount; //礼品总数量
    
    @TlvSignalField(tag = 7)
    private String cdKey; //礼品key
    
    /**
     * Held as a String, so the codes in the comment must be compared as text, e.g.
     * "0".equals(giftType), not as the number 0.
     */
    @TlvSignalField(tag = 8)
    private String giftType; //礼品类型 0=cdKey 1=第三方订单 2=资产接口
    
    /**
     * Kept as plain text and never parsed here; its format is whatever the sender put in.
     */
    @TlvSignalField(tag = 9)
    private String date; //用户领取日期时间
    
    @TlvSignalField(tag = 10)
    private String currencyType; //货币类型
    
    /**
     * Has meaning only together with currencyType; no unit or scale is applied here.
     */
    @TlvSignalField(tag = 11)
    private Integer price; //礼品价格
    
    
    
	@Override
	public String toString(){
		// Prints all ten fields in declaration order; nulls print as null.
		return  "QueryGiftInfo:{" 
							+"giftCollectId:"+giftCollectId
							+"|giftName:"+giftName
							+"|queryGameInfo:"+queryGameInfo
							+"|unusedCount:"+unusedCount
							+"|giftCount:"+giftCount
							+"|cdKey:"+cdKey
							+"|giftType:"+giftType
							+"|date:"+date
							+"|currencyType:"+currencyType
							+"|price:"+price
							+"}";
	}
	public Integer getPrice() {
		return price;
		}
	public void setPrice(Integer price) {
		this.price = price;
		}
	public Long getGiftCollectId() {
		return giftCollectId;
		}
	public void setGiftCollectId(Long giftCollectId) {
		this.giftCollectId = giftCollectId;
		}
	public String getGiftName() {
		return giftName;
		}
	public void setGiftName(String giftName) {
		this.giftName = giftName;
		}
	public QueryGameInfo getQueryGameInfo() {
		return queryGameInfo;
		}
	public void setQueryGameInfo(QueryGameInfo queryGameInfo) {
		this.queryGameInfo = queryGameInfo;
		}
	public Integer getUnusedCount() {
		return unusedCount;
		}
	public void setUnusedCount(Integer unusedCount) {
		this.unusedCount = unusedCount;
		}
	public Integer getGiftCount() {
		return giftCount;
		}
	public void setGiftCount(Integer giftCount) {
		this.giftCount = giftCount;
		}
	public String getCdKey() {
		return cdKey;
		}
	public void setCdKey(String cdKey) {
		this.cdKey = cdKey;
		}
	public String getGiftType() {
		return giftType;
		}
	public void setGiftType(String giftType) {
		this.giftType = giftType;
		}
	public String getDate() {
		return date;
		}
	public void setDate(String date) {
		this.date = date;
		}
	public String getCurrencyType() {
		return currencyType;
		}
	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
		}
}
