/*
 * Plain bean for an award notice: the amount and its unit are strings, the time is a Long and the
 * type a free-form string, each stored unchanged by its setter.
 */
package com.fenberix.live.sdk.lib.model;

/**
 * 终端接收幸运房任务中奖期间，推送中奖通知消息
 */
public class GetAwardsNotify {
	private String awardValue; //中奖金额
	private String nickName; //中奖人昵称
	/**
	 * Boxed Long, so it is null until set; no unit or time zone is applied to it here.
	 */
	private Long awardsTime; //中奖时间
	private String awardsUnit;	// 中奖单位
	private String type; // 类型

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAwardsUnit() {
		return awardsUnit;
	}

	public void setAwardsUnit(String awardsUnit) {
		this.awardsUnit = awardsUnit;
	}

	public String getAwardValue() {
		return awardValue;
	}

	public void setAwardValue(String awardValue) {
		this.awardValue = awardValue;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public Long getAwardsTime() {
		return awardsTime;
	}

	public void setAwardsTime(Long awardsTime) {
		this.awardsTime = awardsTime;
	}
}
