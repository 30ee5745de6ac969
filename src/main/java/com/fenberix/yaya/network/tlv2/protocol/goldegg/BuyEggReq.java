/*
 * Builds the gold-egg smash request, routed by the public fields moduleId 0x5000 and msgCode
 * 0x641; its response is listed under module 0x6a, code 0x642. Tag 1 is the user id and tag 2 the
 * egg type. Tags 3 to 11 describe the app (id, name, version, channel) and the device (imei, imsi,
 * mac, model, os type). The class has setters only, and toString prints every field.
 */
package com.fenberix.yaya.network.tlv2.protocol.goldegg;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 砸金蛋请求(应答 BuyEggsResp 0x6a/0x642)
 */
@TlvVoMsg
public class BuyEggReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x641;

	/**
	 * Marked UINT32, so the Long id is written in four bytes.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * eggType is an Integer without an unsigned setting, so it keeps the type's own width.
	 */
	@TlvSignalField(tag = 2)
	private Integer eggType;

	/**
	 * Tags 3 to 11 are all strings taken as given, and null is stored unchanged.
	 */
	@TlvSignalField(tag = 3)
	private String appId;

	@TlvSignalField(tag = 4)
	private String appName;

	@TlvSignalField(tag = 5)
	private String appVersion;

	@TlvSignalField(tag = 6)
	private String channelId;

	@TlvSignalField(tag = 7)
	private String imei;

	@TlvSignalField(tag = 8)
	private String imsi;

	@TlvSignalField(tag = 9)
	private String mac;

	@TlvSignalField(tag = 10)
	private String model;

	@TlvSignalField(tag = 11)
	private String osType;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setEggType(Integer eggType) {
		this.eggType = eggType;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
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

	public void setModel(String model) {
		this.model = model;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	/**
	 * The dump includes the device identifiers exactly as they were set.
	 */
	@Override
	public String toString() {
		return "BuyEggReq:{" + "fenberixId:" + fenberixId
				+ "|eggType:" + eggType
				+ "|appId:" + appId
				+ "|appName:" + appName
				+ "|appVersion:" + appVersion
				+ "|channelId:" + channelId
				+ "|imei:" + imei
				+ "|imsi:" + imsi
				+ "|mac:" + mac
				+ "|model:" + model
				+ "|osType:" + osType + "}";
	}
}
