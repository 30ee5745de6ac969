/*
 * Builds a send-red-packet request whose fifteen tagged fields are each filled through a setter.
 * Owner and packet details sit on tags 1 to 8, then app, channel and device details on tags 9 to
 * 15. No Context is used, so device fields stay null unless the caller sets them. moduleId and
 * msgCode are plain public fields without a tag annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 发红包请求(应答 AddRedPacketResp 0x6a/0x482)
 */
@TlvVoMsg
public class AddRedPacketReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x481;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long belongId;

	@TlvSignalField(tag = 3)
	private String belongType;

	@TlvSignalField(tag = 4)
	private String packageType;

	/**
	 * Count and price are signed Integers without an unsigned setting, unlike the ids on tags 1
	 * and 2.
	 */
	@TlvSignalField(tag = 5)
	private Integer packageCount;

	@TlvSignalField(tag = 6)
	private Integer price;

	@TlvSignalField(tag = 7)
	private String currencyType;

	@TlvSignalField(tag = 8)
	private String content;

	@TlvSignalField(tag = 9)
	private String appId;

	@TlvSignalField(tag = 10)
	private String appName;

	@TlvSignalField(tag = 11)
	private String channelId;

	/**
	 * Here imei takes tag 12 and imsi tag 13, the reverse of their order in BuyGiftReq. Tags are
	 * set per class, so take them from this class and not from another.
	 */
	@TlvSignalField(tag = 12)
	private String imei;

	@TlvSignalField(tag = 13)
	private String imsi;

	@TlvSignalField(tag = 14)
	private String mac;

	@TlvSignalField(tag = 15)
	private String osType;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}

	public void setBelongType(String belongType) {
		this.belongType = belongType;
	}

	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}

	public void setPackageCount(Integer packageCount) {
		this.packageCount = packageCount;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppName(String appName) {
		this.appName = appName;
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
