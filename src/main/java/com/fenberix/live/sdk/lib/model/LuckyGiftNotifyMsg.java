/*
 * Describes a lucky-gift win through the winner's id, nickname, gift name and multiple, with room
 * id and reward price as optional extras set after construction.
 */
package com.fenberix.live.sdk.lib.model;

public class LuckyGiftNotifyMsg {
	
	private Long roomId;
	private Integer rewardPrice;
	private Long fenberixId;
	private String nickname;
	private String goodsName;
	private Integer multiple;
	
	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public Integer getRewardPrice() {
		return rewardPrice;
	}

	public void setRewardPrice(Integer rewardPrice) {
		this.rewardPrice = rewardPrice;
	}

	/**
	 * There is no no-argument constructor, so every instance starts with these four values, and
	 * roomId and rewardPrice are null until set.
	 */
	public LuckyGiftNotifyMsg(Long fenberixId, String nickname, String goodsName, Integer multiple) {
		this.fenberixId = fenberixId;
		this.nickname = nickname;
		this.goodsName = goodsName;
		this.multiple = multiple;
	}
	
	@Override
	public String toString() {
		// Output covers the constructor fields alone; for example, nickname "a" with other values
		// null gives LuckyGiftNotifyMsg:{fenberixId:null|nickname:a|goodsName:null|multiple:null}.
		return new StringBuffer("LuckyGiftNotifyMsg:{")
		.append("fenberixId:").append(fenberixId)
		.append("|nickname:").append(nickname)
		.append("|goodsName:").append(goodsName)
		.append("|multiple:").append(multiple)
		.append("}").toString();
	}
	
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public Integer getMultiple() {
		return multiple;
	}
	public void setMultiple(Integer multiple) {
		this.multiple = multiple;
	}
}
