/*
 * Holds one received-gift record: the sender's id and nickname, the goods id, name, type and
 * count, a currency total and type, the receive time, two image URLs and a state code. It is
 * marked @TlvVoMsg and has no module or message code of its own; QueryHarvestGiftInfosResp holds a
 * list of these under its tag 3. Each field is bound to a fixed @TlvSignalField tag from 1 to 13.
 * The sender id and the receive time are UINT32 tags held in Longs, because a value up to
 * 4294967295 does not fit an int, whose maximum is 2147483647.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

//收礼详情
@TlvVoMsg
public class QueryHarvestGiftDetailInfo extends TlvSignal {
	// 交易ID
	@TlvSignalField(tag = 1)
	private String transactionId;
	// 送礼yunvaid
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	// 送礼昵称
	@TlvSignalField(tag = 3)
	private String nickName;
	// 礼物id
	@TlvSignalField(tag = 4)
	private String goodsId;
	// 礼物名称
	@TlvSignalField(tag = 5)
	private String goodsName;
	// 礼物类型
	@TlvSignalField(tag = 6)
	private String goodsType;
	// 礼物数量
	@TlvSignalField(tag = 7)
	private Integer goodsItems;
	// 货币总数
	@TlvSignalField(tag = 8)
	private Long currencyCount;
	// 收礼时间
	@TlvSignalField(tag = 9, unsigned = Unsigned.UINT32)
	private Long harvestTime;
	// 礼物图片url
	@TlvSignalField(tag = 10)
	private String iconUrl;
	// 货币类型
	@TlvSignalField(tag = 11)
	private String currencyType;

	// 收礼类型
	@TlvSignalField(tag = 12)
	private Integer state;

	// 聊天截图url
	@TlvSignalField(tag = 13)
	private String chatPicUrl;

	/**
	 * Builds a one-line dump of all thirteen fields in declaration order, each as name:value and
	 * separated by '|', inside 'QueryHarvestGiftDetailInfo:{' and '}'. A field that was never set
	 * prints as null, so a record with only goodsId set to g1 starts
	 * QueryHarvestGiftDetailInfo:{transactionId:null|fenberixId:null|nickName:null|goodsId:g1|...}.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("QueryHarvestGiftDetailInfo:{");
		builder.append("transactionId:").append(transactionId);
		builder.append("|fenberixId:").append(fenberixId);
		builder.append("|nickName:").append(nickName);
		builder.append("|goodsId:").append(goodsId);
		builder.append("|goodsName:").append(goodsName);
		builder.append("|goodsType:").append(goodsType);
		builder.append("|goodsItems:").append(goodsItems);
		builder.append("|currencyCount:").append(currencyCount);
		builder.append("|harvestTime:").append(harvestTime);
		builder.append("|iconUrl:").append(iconUrl);
		builder.append("|currencyType:").append(currencyType);
		builder.append("|state:").append(state);
		builder.append("|chatPicUrl:").append(chatPicUrl);
		builder.append('}');

		return builder.toString();
	}

	public String getChatPicUrl() {
		return chatPicUrl;
	}

	public void setChatPicUrl(String chatPicUrl) {
		this.chatPicUrl = chatPicUrl;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * state is an Integer, so it returns null until setState is called, and unboxing that null
	 * into an int throws NullPointerException.
	 */
	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * Returns a Long because tag 2 is UINT32: an id such as 3000000000 is above Integer.MAX_VALUE
	 * (2147483647) and would not fit an int.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public Integer getGoodsItems() {
		return goodsItems;
	}

	public void setGoodsItems(Integer goodsItems) {
		this.goodsItems = goodsItems;
	}

	/**
	 * Unlike fenberixId and harvestTime, tag 8 has no unsigned setting, even though the field is
	 * also a Long.
	 */
	public Long getCurrencyCount() {
		return currencyCount;
	}

	public void setCurrencyCount(Long currencyCount) {
		this.currencyCount = currencyCount;
	}

	/**
	 * Tag 9 is UINT32, so the value is held as a Long to keep the full 0 to 4294967295 range
	 * non-negative.
	 */
	public Long getHarvestTime() {
		return harvestTime;
	}

	public void setHarvestTime(Long harvestTime) {
		this.harvestTime = harvestTime;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

}
