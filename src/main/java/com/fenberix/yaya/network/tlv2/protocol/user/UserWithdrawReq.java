/*
 * Serves both withdrawal verification and the withdrawal application, told apart by the type
 * string. It carries the user and app, the amount, the payout account type, name and number, and
 * the phone area, number and SMS code, in ten fields under tags 1 to 10. The reply
 * UserWithdrawResp uses 0x728, one above 0x727.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 提现申请/提现验证请求
 */
@TlvVoMsg
public class UserWithdrawReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x727;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String appId;

	/**
	 * The amount is a String, so its format is up to the caller; no number conversion happens
	 * here.
	 */
	@TlvSignalField(tag = 3)
	private String applyMoney;

	/** "1" 验证, "2" 申请 */
	@TlvSignalField(tag = 4)
	private String type;

	@TlvSignalField(tag = 5)
	private String accountType;

	@TlvSignalField(tag = 6)
	private String accountName;

	@TlvSignalField(tag = 7)
	private String account;

	/**
	 * Here area is tag 8 and phone is tag 9, while QueryPhoneBindInfoReq carries the same pair as
	 * phone tag 1 and area tag 2.
	 */
	@TlvSignalField(tag = 8)
	private String area;

	@TlvSignalField(tag = 9)
	private String phone;

	@TlvSignalField(tag = 10)
	private String smsCode;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setApplyMoney(String applyMoney) {
		this.applyMoney = applyMoney;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}

	@Override
	public String toString() {
		// Prints all ten fields in tag order, with null for unset ones. For example, type "1"
		// shows as "|type:1|".
		return "UserWithdrawReq:{" + "fenberixId:" + fenberixId
				+ "|appId:" + appId
				+ "|applyMoney:" + applyMoney
				+ "|type:" + type
				+ "|accountType:" + accountType
				+ "|accountName:" + accountName
				+ "|account:" + account
				+ "|area:" + area
				+ "|phone:" + phone
				+ "|smsCode:" + smsCode + "}";
	}
}
