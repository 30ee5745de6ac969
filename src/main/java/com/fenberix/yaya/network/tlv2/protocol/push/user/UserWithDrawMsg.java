/*
 * Describes one withdrawal as read-only values: user, transaction, amount, method, handling time
 * and a remark. A toString lists all eight fields for logs.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.user;

/**
 * 功能：提现消息（随消息以json保存）
 */
public class UserWithDrawMsg {

	private Long fenberixId; // 用户ID

	private String nickname; // 昵称

	private String iconUrl; // 头像

	private String transactionId; // 交易ID

	/**
	 * Boxed, so a missing amount is null. Unboxing it to int then throws a NullPointerException,
	 * and so does unboxing dealTime to long.
	 */
	private Integer money; // 金额

	private String type; // 提现方式

	private Long dealTime; // 处理时间（秒）

	private String remark; // 备注

	public Long getFenberixId() {
		return fenberixId;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public Integer getMoney() {
		return money;
	}

	public String getType() {
		return type;
	}

	public Long getDealTime() {
		return dealTime;
	}

	public String getRemark() {
		return remark;
	}

	@Override
	public String toString() {
		return "UserWithDrawMsg [fenberixId=" + fenberixId + ", nickname=" + nickname + ", iconUrl=" + iconUrl +
				", transactionId=" + transactionId + ", money=" + money + ", type=" + type + ", dealTime=" + dealTime +
				", remark=" + remark + "]";
	}
}
