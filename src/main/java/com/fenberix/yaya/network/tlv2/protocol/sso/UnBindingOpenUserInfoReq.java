/*
 * Request message carrying an id, a request type, and app and device details at tags 1 to 9. It is
 * sent with the public module and code fields 0x2900 and 0x51 and is filled through setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.sso;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 解绑第三方帐号请求(应答 UnBindingOpenUserInfoResp 0x68/0x52)
 */
@TlvVoMsg
public class UnBindingOpenUserInfoReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x2900;
	/** 协议号 */
	public int msgCode = 0x51;

	/**
	 * yunvaid is a UINT32 value in a Long, so unsigned ids past 2147483647 fit.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long yunvaid;

	/**
	 * Only reqType is sent alongside the id, without any token, openid or uid field.
	 */
	@TlvSignalField(tag = 2)
	private Integer reqType;

	/**
	 * App and device fields follow at tags 3 to 9, with osType last at tag 9. Their numbers differ
	 * from those in the binding requests.
	 */
	@TlvSignalField(tag = 3)
	private String appId;

	@TlvSignalField(tag = 4)
	private String appVersion;

	@TlvSignalField(tag = 5)
	private String channelId;

	@TlvSignalField(tag = 6)
	private String imei;

	@TlvSignalField(tag = 7)
	private String imsi;

	@TlvSignalField(tag = 8)
	private String mac;

	@TlvSignalField(tag = 9)
	private String osType;

	/**
	 * Every setter stores its argument directly, and an uncalled setter leaves its field null.
	 */
	public void setYunvaid(Long yunvaid) {
		this.yunvaid = yunvaid;
	}

	public void setReqType(Integer reqType) {
		this.reqType = reqType;
	}

	public void setAppId(String appId) {
		this.appId = appId;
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

	public void setOsType(String osType) {
		this.osType = osType;
	}
}
