/*
 * Collects device and app identifiers for a guest registration, as ten string fields in tags 1 to
 * 10. The caller sets what it has through the setters. Any field left null is skipped, because
 * StringTransformer.encode returns null for it. The reply RegisterResp uses msgCode 0x748, one
 * above this request's 0x747.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 游客注册请求(ESB 包体)
 */
@TlvVoMsg
public class RegisterReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x747;

	/**
	 * Each tag number becomes the first byte of that field's frame, so renumbering a tag changes
	 * the bytes on the wire. imei is tag 1 here but tag 4 in TempPwdReq.
	 */
	@TlvSignalField(tag = 1)
	private String imei;

	@TlvSignalField(tag = 2)
	private String imsi;

	@TlvSignalField(tag = 3)
	private String mac;

	@TlvSignalField(tag = 4)
	private String factory;

	@TlvSignalField(tag = 5)
	private String model;

	/**
	 * As with every string here, StringTransformer writes the UTF-8 bytes after a two-byte length.
	 * For example, "1.0" gives 1 + 2 + 3 = 6 bytes.
	 */
	@TlvSignalField(tag = 6)
	private String appVersion;

	@TlvSignalField(tag = 7)
	private String appId;

	@TlvSignalField(tag = 8)
	private String channelId;

	@TlvSignalField(tag = 9)
	private String osType;

	@TlvSignalField(tag = 10)
	private String osVersion;

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	@Override
	public String toString() {
		// Prints all ten fields in tag order, with null for each one that was not set.
		return "RegisterReq:{" + "imei:" + imei
				+ "|imsi:" + imsi
				+ "|mac:" + mac
				+ "|factory:" + factory
				+ "|model:" + model
				+ "|appVersion:" + appVersion
				+ "|appId:" + appId
				+ "|channelId:" + channelId
				+ "|osType:" + osType
				+ "|osVersion:" + osVersion + "}";
	}
}
