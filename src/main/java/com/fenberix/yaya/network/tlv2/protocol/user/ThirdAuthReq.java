/*
 * Sends a third-party login authorization. It carries the user id, the third-party token, the
 * third party's user id and name, device identifiers, the app, OS, network type and channel, plus
 * an Integer flag, in twelve fields mapped to tags 1 to 12. The reply ThirdAuthResp uses 0x706,
 * one above 0x705.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 第三方登录授权请求(ESB 包体)
 */
@TlvVoMsg
public class ThirdAuthReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x705;

	/**
	 * Unsigned 32-bit on the wire, so it is held in a Long to fit values up to 4294967295.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/** 第三方 token */
	@TlvSignalField(tag = 2)
	private String t;

	@TlvSignalField(tag = 3)
	private String thirdId;

	@TlvSignalField(tag = 4)
	private String thirdUserName;

	@TlvSignalField(tag = 5)
	private String imei;

	@TlvSignalField(tag = 6)
	private String imsi;

	@TlvSignalField(tag = 7)
	private String mac;

	@TlvSignalField(tag = 8)
	private String appId;

	@TlvSignalField(tag = 9)
	private String osType;

	@TlvSignalField(tag = 10)
	private String networkType;

	@TlvSignalField(tag = 11)
	private String channelId;

	/**
	 * flag is the only Integer among the twelve fields; the others are a Long id and strings.
	 */
	@TlvSignalField(tag = 12)
	private Integer flag;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setT(String t) {
		this.t = t;
	}

	public void setThirdId(String thirdId) {
		this.thirdId = thirdId;
	}

	public void setThirdUserName(String thirdUserName) {
		this.thirdUserName = thirdUserName;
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

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	@Override
	public String toString() {
		// The token t is replaced by "******" when it is set and prints as null when it is not. A
		// log line therefore shows whether a token was present but never shows its text; for
		// example, t = "abc" prints "|t:******".
		return "ThirdAuthReq:{" + "fenberixId:" + fenberixId
				+ "|t:" + (t == null ? null : "******")
				+ "|thirdId:" + thirdId
				+ "|thirdUserName:" + thirdUserName
				+ "|imei:" + imei
				+ "|imsi:" + imsi
				+ "|mac:" + mac
				+ "|appId:" + appId
				+ "|osType:" + osType
				+ "|networkType:" + networkType
				+ "|channelId:" + channelId
				+ "|flag:" + flag + "}";
	}
}
