/*
 * Describes a lucky-gift result: the winner's id and nickname, the gift name and multiple, plus an
 * optional room id and reward price filled in later through setters.
 */
package com.fenberix.live.sdk.lib.model;

public class LuckyGiftMoreNotifyMsg {
	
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
	 * Sets only the four winner fields; roomId and rewardPrice stay null until their setters run,
	 * so readers must allow for null there.
	 */
	public LuckyGiftMoreNotifyMsg(Long fenberixId, String nickname, String goodsName, Integer multiple) {
		this.fenberixId = fenberixId;
		this.nickname = nickname;
		this.goodsName = goodsName;
		this.multiple = multiple;
	}
	
	@Override
	public String toString() {
		// Prints only the four constructor fields and leaves out roomId and rewardPrice; for
		// example, multiple 10 ends the text with |multiple:10}.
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
