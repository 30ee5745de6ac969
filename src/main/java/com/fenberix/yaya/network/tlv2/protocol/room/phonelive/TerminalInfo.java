/*
 * Nested value describing the client terminal in eleven String fields at tags 1 to 11. They cover
 * the app's ID, name, version and channel, device identifiers, model, OS type and version, and
 * factory. Only setters are declared, so within this class the values can be read back only
 * through toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.phonelive;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 终端信息
 */
@TlvVoMsg
public class TerminalInfo extends TlvSignal {

	/**
	 * Every field is a String, so numeric-looking values such as versions are kept as text.
	 */
	@TlvSignalField(tag = 1)
	private String appId;

	@TlvSignalField(tag = 2)
	private String appName;

	@TlvSignalField(tag = 3)
	private String appVersion;

	@TlvSignalField(tag = 4)
	private String channelId;

	@TlvSignalField(tag = 5)
	private String imei;

	@TlvSignalField(tag = 6)
	private String imsi;

	@TlvSignalField(tag = 7)
	private String mac;

	@TlvSignalField(tag = 8)
	private String model;

	@TlvSignalField(tag = 9)
	private String osType;

	/**
	 * osVersion and factory have no counterpart among the device fields of BuyVipReq, GiveItemReq
	 * or UsePackageItemReq.
	 */
	@TlvSignalField(tag = 10)
	private String osVersion;

	@TlvSignalField(tag = 11)
	private String factory;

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

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}

	@Override
	public String toString() {
		// Dumps all eleven fields in tag order, and unset ones show as null.
		return "TerminalInfo:{" + "appId:" + appId
				+ "|appName:" + appName
				+ "|appVersion:" + appVersion
				+ "|channelId:" + channelId
				+ "|imei:" + imei
				+ "|imsi:" + imsi
				+ "|mac:" + mac
				+ "|model:" + model
				+ "|osType:" + osType
				+ "|osVersion:" + osVersion
				+ "|factory:" + factory + "}";
	}
}
