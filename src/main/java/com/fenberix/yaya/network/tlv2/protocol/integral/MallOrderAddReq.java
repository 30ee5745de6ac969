/*
 * Outgoing order request for the points mall, filled through setters only. Its 22 tagged fields
 * carry the ordered item, the delivery contact, and the client's app and device details. The plain
 * public fields moduleId and msgCode give the target, not an annotation. The class has no getters
 * and no toString of its own.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 积分商城下单请求
 */
@TlvVoMsg
public class MallOrderAddReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x503;

	/**
	 * The user id is unsigned 32-bit and is held in a Long, because an int stops at 2147483647
	 * while a UINT32 value can reach 4294967295.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * Gets the same unsigned 32-bit treatment as tag 1, for the same reason.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long belongId;

	@TlvSignalField(tag = 3)
	private String mallType;

	@TlvSignalField(tag = 4)
	private String itemName;

	/**
	 * The price is a signed Integer with no unsigned marker, unlike the two Long ids above it.
	 */
	@TlvSignalField(tag = 5)
	private Integer price;

	@TlvSignalField(tag = 6)
	private String currencyType;

	/**
	 * Tags 7 to 9 carry the delivery contact, tag 10 is a free remark, and tags 11 onward describe
	 * the app and device the order comes from.
	 */
	@TlvSignalField(tag = 7)
	private String contactName;

	@TlvSignalField(tag = 8)
	private String contactTel;

	@TlvSignalField(tag = 9)
	private String contactAddr;

	@TlvSignalField(tag = 10)
	private String remark;

	@TlvSignalField(tag = 11)
	private String channelId;

	@TlvSignalField(tag = 12)
	private String sourceId;

	@TlvSignalField(tag = 13)
	private String appId;

	@TlvSignalField(tag = 14)
	private String appName;

	@TlvSignalField(tag = 15)
	private String appVersion;

	@TlvSignalField(tag = 16)
	private String imei;

	@TlvSignalField(tag = 17)
	private String imsi;

	@TlvSignalField(tag = 18)
	private String mac;

	@TlvSignalField(tag = 19)
	private String factory;

	@TlvSignalField(tag = 20)
	private String model;

	@TlvSignalField(tag = 21)
	private String osType;

	@TlvSignalField(tag = 22)
	private String osVersion;

	/**
	 * The setters only store the value and make no check for null or format, so any value, null
	 * included, is kept exactly as passed.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}

	public void setMallType(String mallType) {
		this.mallType = mallType;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public void setContactAddr(String contactAddr) {
		this.contactAddr = contactAddr;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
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

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
}
