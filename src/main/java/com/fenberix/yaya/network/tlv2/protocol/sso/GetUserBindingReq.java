/*
 * Request message that carries an id plus the same third-party credential and device fields as
 * GetThirdUserInfoReq. It is sent with the public module and code fields 0x2900 and 0x103. The
 * leading yunvaid field takes tag 1, which moves every shared field one tag higher than in that
 * request. Each field has its own setter, and toString prints all sixteen while hiding the access
 * token.
 */
package com.fenberix.yaya.network.tlv2.protocol.sso;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 绑定第三方帐号请求
 */
@TlvVoMsg
public class GetUserBindingReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x2900;
	/** 协议号 */
	public int msgCode = 0x103;

	/**
	 * yunvaid is the only UINT32 field here, held in a Long so unsigned ids above 2147483647 fit.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long yunvaid;

	/**
	 * reqType sits at tag 2 here but at tag 1 in GetThirdUserInfoReq, so tag numbers cannot be
	 * copied from one class to the other.
	 */
	@TlvSignalField(tag = 2)
	private Integer reqType;

	/**
	 * The access token is stored as given; only toString masks it.
	 */
	@TlvSignalField(tag = 3)
	private String access_token;

	@TlvSignalField(tag = 4)
	private String oauth_consumer_key;

	@TlvSignalField(tag = 5)
	private String openid;

	@TlvSignalField(tag = 6)
	private String uid;

	@TlvSignalField(tag = 7)
	private String screen_name;

	@TlvSignalField(tag = 8)
	private String source;

	@TlvSignalField(tag = 9)
	private String appId;

	@TlvSignalField(tag = 10)
	private String appVersion;

	@TlvSignalField(tag = 11)
	private String channelId;

	/**
	 * The device fields run from tag 12 (imei) to tag 16 (osVersion), one higher than the same
	 * names in GetThirdUserInfoReq.
	 */
	@TlvSignalField(tag = 12)
	private String imei;

	@TlvSignalField(tag = 13)
	private String imsi;

	@TlvSignalField(tag = 14)
	private String mac;

	@TlvSignalField(tag = 15)
	private String osType;

	@TlvSignalField(tag = 16)
	private String osVersion;

	/**
	 * Each setter assigns its field directly with no checks, so null or empty input is kept as
	 * given.
	 */
	public void setYunvaid(Long yunvaid) {
		this.yunvaid = yunvaid;
	}

	public void setReqType(Integer reqType) {
		this.reqType = reqType;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setOauth_consumer_key(String oauth_consumer_key) {
		this.oauth_consumer_key = oauth_consumer_key;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setScreen_name(String screen_name) {
		this.screen_name = screen_name;
	}

	public void setSource(String source) {
		this.source = source;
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

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	/**
	 * A non-null access_token prints as ******, and a null one prints as null. All other fields,
	 * including openid and imei, print as stored.
	 */
	@Override
	public String toString() {
		return "GetUserBindingReq:{" + "yunvaid:" + yunvaid
				+ "|reqType:" + reqType
				+ "|access_token:" + (access_token == null ? null : "******")
				+ "|oauth_consumer_key:" + oauth_consumer_key
				+ "|openid:" + openid
				+ "|uid:" + uid
				+ "|screen_name:" + screen_name
				+ "|source:" + source
				+ "|appId:" + appId
				+ "|appVersion:" + appVersion
				+ "|channelId:" + channelId
				+ "|imei:" + imei
				+ "|imsi:" + imsi
				+ "|mac:" + mac
				+ "|osType:" + osType
				+ "|osVersion:" + osVersion + "}";
	}
}
