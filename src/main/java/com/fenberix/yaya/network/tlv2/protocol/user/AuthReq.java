/*
 * Login request that holds an account id, credentials, and device and app details at tags 1 to 12.
 * Module and code are in the public fields 0x5000 and 0x745. Callers fill it through setters, and
 * toString prints every field but masks the password.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 登录授权请求(ESB 包体)
 */
@TlvVoMsg
public class AuthReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x745;

	/** 云娃号 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/** 手机号帐号 */
	@TlvSignalField(tag = 2)
	private String thirdAccount;

	/** 密码或 token */
	@TlvSignalField(tag = 3)
	private String password;

	/**
	 * The device fields follow the credentials at tags 4 to 6. This request then places appId at 7
	 * and osType at 8, so tag numbers are set per class.
	 */
	@TlvSignalField(tag = 4)
	private String imei;

	@TlvSignalField(tag = 5)
	private String imsi;

	@TlvSignalField(tag = 6)
	private String mac;

	@TlvSignalField(tag = 7)
	private String appId;

	@TlvSignalField(tag = 8)
	private String osType;

	@TlvSignalField(tag = 9)
	private String appVersion;

	/**
	 * networkType is a String at tag 10, between appVersion and channelId.
	 */
	@TlvSignalField(tag = 10)
	private String networkType;

	@TlvSignalField(tag = 11)
	private String channelId;

	/** 登录标志 */
	@TlvSignalField(tag = 12)
	private Integer flag;

	/**
	 * The id is marked UINT32 and held in a Long, so values above 2147483647 fit.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setThirdAccount(String thirdAccount) {
		this.thirdAccount = thirdAccount;
	}

	/**
	 * setPassword stores the string as given; toString is the only place in this class that hides
	 * it.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * flag is a boxed Integer that stays null unless setFlag is called.
	 */
	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	/**
	 * The password prints as ****** when non-null and as null otherwise, so a set password gives
	 * "password:******". thirdAccount and the device ids print as stored.
	 */
	@Override
	public String toString() {
		return "AuthReq:{" + "fenberixId:" + fenberixId
				+ "|thirdAccount:" + thirdAccount
				+ "|password:" + (password == null ? null : "******")
				+ "|imei:" + imei
				+ "|imsi:" + imsi
				+ "|mac:" + mac
				+ "|appId:" + appId
				+ "|osType:" + osType
				+ "|appVersion:" + appVersion
				+ "|networkType:" + networkType
				+ "|channelId:" + channelId
				+ "|flag:" + flag + "}";
	}
}
