/*
 * Outgoing VIP purchase request, filled through setters that store each value as given. Every
 * field has a tag number, from 1 to 14 with no gaps. The module and message codes are public int
 * fields, whereas the responses in this package use a @TlvMsg annotation. Its msgCode 0x35 sits
 * one below BuyVipResp's 0x36. A field whose setter is never called stays null.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.buygift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 购买 VIP 请求
 */
@TlvVoMsg
public class BuyVipReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xC300;
	/** 协议号 */
	public int msgCode = 0x35;

	/**
	 * Unsigned 32-bit ID kept in a Long: a value such as 3000000000 is above int's 2147483647
	 * limit but fits in a long.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String nickName;

	@TlvSignalField(tag = 3)
	private String operateType;

	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long vipId;

	@TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
	private Long planId;

	/**
	 * price is a signed Integer with no UINT32 marker, unlike the two Long IDs at tags 4 and 5.
	 */
	@TlvSignalField(tag = 6)
	private Integer price;

	@TlvSignalField(tag = 7)
	private String checkCode;

	/**
	 * Tags 8 to 14 carry client device and app details, in the same order as GiveItemReq's tags 16
	 * to 22.
	 */
	@TlvSignalField(tag = 8)
	private String osType;

	@TlvSignalField(tag = 9)
	private String model;

	@TlvSignalField(tag = 10)
	private String appVersion;

	@TlvSignalField(tag = 11)
	private String channelId;

	@TlvSignalField(tag = 12)
	private String imei;

	@TlvSignalField(tag = 13)
	private String imsi;

	@TlvSignalField(tag = 14)
	private String mac;

	/**
	 * Each setter only assigns its field, with no check; passing null gives the same state as
	 * never calling it.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public void setVipId(Long vipId) {
		this.vipId = vipId;
	}

	public void setPlanId(Long planId) {
		this.planId = planId;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setModel(String model) {
		this.model = model;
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

	@Override
	public String toString() {
		// Builds a pipe-separated dump in declaration order; any unset field prints as null, e.g.
		// "|price:null|".
		return "BuyVipReq:{" + "fenberixId:" + fenberixId
				+ "|nickName:" + nickName
				+ "|operateType:" + operateType
				+ "|vipId:" + vipId
				+ "|planId:" + planId
				+ "|price:" + price
				+ "|checkCode:" + checkCode
				+ "|osType:" + osType
				+ "|model:" + model
				+ "|appVersion:" + appVersion
				+ "|channelId:" + channelId
				+ "|imei:" + imei
				+ "|imsi:" + imsi
				+ "|mac:" + mac + "}";
	}
}
