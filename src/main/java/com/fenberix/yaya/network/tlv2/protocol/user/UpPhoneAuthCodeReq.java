/*
 * Submits an SMS verification code for a phone number. It also sends a type, a password, a
 * channel, device details, the app version, CPU type, display, model and OS type. The id is in tag
 * 1 and the strings are in tags 2 to 14. The reply named in the header, 0x302, is one above 0x301.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 提交短信验证码请求(应答 UpPhoneAuthCodeResp 0x302)
 */
@TlvVoMsg
public class UpPhoneAuthCodeReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x301;

	/**
	 * The id is unsigned 32-bit on the wire, so it is held in a Long.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String phone;

	@TlvSignalField(tag = 3)
	private String authCode;

	/**
	 * type is a plain string; no set of values is defined for it in this class.
	 */
	@TlvSignalField(tag = 4)
	private String type;

	@TlvSignalField(tag = 5)
	private String password;

	@TlvSignalField(tag = 6)
	private String channelId;

	@TlvSignalField(tag = 7)
	private String imei;

	@TlvSignalField(tag = 8)
	private String imsi;

	@TlvSignalField(tag = 9)
	private String mac;

	@TlvSignalField(tag = 10)
	private String appVersion;

	@TlvSignalField(tag = 11)
	private String cpuType;

	@TlvSignalField(tag = 12)
	private String display;

	@TlvSignalField(tag = 13)
	private String model;

	@TlvSignalField(tag = 14)
	private String osType;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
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

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setCpuType(String cpuType) {
		this.cpuType = cpuType;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	@Override
	public String toString() {
		// Prints all fourteen values in tag order, with null for unset ones. For example, only
		// phone "123" and code "9" give "...|phone:123|authCode:9|type:null|...".
		return "UpPhoneAuthCodeReq:{" + "fenberixId:" + fenberixId
				+ "|phone:" + phone
				+ "|authCode:" + authCode
				+ "|type:" + type
				+ "|password:" + password
				+ "|channelId:" + channelId
				+ "|imei:" + imei
				+ "|imsi:" + imsi
				+ "|mac:" + mac
				+ "|appVersion:" + appVersion
				+ "|cpuType:" + cpuType
				+ "|display:" + display
				+ "|model:" + model
				+ "|osType:" + osType + "}";
	}
}
