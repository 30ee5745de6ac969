/*
 * Builds a companion-gift purchase request whose eighteen tagged fields are all set through
 * setters. Ids and counts sit on tags 1 to 6, then app, channel, source, remark and device details
 * on tags 7 to 18. Nothing is read from the device, so any field the caller skips stays null.
 * moduleId and msgCode are plain public fields without a tag annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 购买陪玩礼物请求(应答 BuyPlayGiftResp 0x76/0x76)
 */
@TlvVoMsg
public class BuyPlayGiftReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xa500;
	/** 协议号 */
	public int msgCode = 0x75;

	/**
	 * The four ids and versionId use UINT32, so they are Longs that can hold values up to
	 * 4294967295, which would overflow int.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;

	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long receiver;

	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long giftId;

	/**
	 * The count has no unsigned setting and stays a signed Integer.
	 */
	@TlvSignalField(tag = 5)
	private Integer giftCount;

	@TlvSignalField(tag = 6, unsigned = Unsigned.UINT32)
	private Long versionId;

	@TlvSignalField(tag = 7)
	private String appId;

	@TlvSignalField(tag = 8)
	private String appName;

	@TlvSignalField(tag = 9)
	private String channelId;

	@TlvSignalField(tag = 10)
	private String sourceId;

	@TlvSignalField(tag = 11)
	private String remark;

	/**
	 * The device details have no defaults here; the caller supplies each one, from imsi through
	 * model, before the request goes out.
	 */
	@TlvSignalField(tag = 12)
	private String imsi;

	@TlvSignalField(tag = 13)
	private String imei;

	@TlvSignalField(tag = 14)
	private String mac;

	@TlvSignalField(tag = 15)
	private String osType;

	@TlvSignalField(tag = 16)
	private String osVersion;

	@TlvSignalField(tag = 17)
	private String factory;

	@TlvSignalField(tag = 18)
	private String model;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setReceiver(Long receiver) {
		this.receiver = receiver;
	}

	public void setGiftId(Long giftId) {
		this.giftId = giftId;
	}

	public void setGiftCount(Integer giftCount) {
		this.giftCount = giftCount;
	}

	public void setVersionId(Long versionId) {
		this.versionId = versionId;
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

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setImei(String imei) {
		this.imei = imei;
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

	public void setFactory(String factory) {
		this.factory = factory;
	}

	public void setModel(String model) {
		this.model = model;
	}
}
