/*
 * Asks for a temporary password for a third-party account. It sends the app id and the device's
 * imsi, imei, mac and OS type. All six are strings under tags 1 to 6 and are printed by toString.
 * The reply TempPwdResp uses 0x708, one above 0x707.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 获取临时密码(找回密码)请求
 */
@TlvVoMsg
public class TempPwdReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x707;

	@TlvSignalField(tag = 1)
	private String thirdAccount;

	@TlvSignalField(tag = 2)
	private String appId;

	/**
	 * In this message imsi is tag 3 and imei is tag 4, the reverse of RegisterReq. Tags belong to
	 * each message and cannot be copied across classes.
	 */
	@TlvSignalField(tag = 3)
	private String imsi;

	@TlvSignalField(tag = 4)
	private String imei;

	@TlvSignalField(tag = 5)
	private String mac;

	@TlvSignalField(tag = 6)
	private String osType;

	public void setThirdAccount(String thirdAccount) {
		this.thirdAccount = thirdAccount;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	@Override
	public String toString() {
		// Prints the six fields in tag order, with null for unset ones.
		return "TempPwdReq:{" + "thirdAccount:" + thirdAccount
				+ "|appId:" + appId
				+ "|imsi:" + imsi
				+ "|imei:" + imei
				+ "|mac:" + mac
				+ "|osType:" + osType + "}";
	}
}
