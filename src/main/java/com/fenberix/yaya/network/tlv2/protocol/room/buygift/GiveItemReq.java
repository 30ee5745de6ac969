/*
 * Outgoing request to buy a gift and give it to another user in a room, filled through setters
 * that assign without checks. Its 22 tags run from 1 to 22 with no gaps. The groups are sender
 * (1-3), receiver (4-5), room (6), goods and purchase details (7-15) and client device data
 * (16-22). The module and message codes are public fields. Its msgCode 0x37 sits one below
 * GiveItemResp's 0x38.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.buygift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 购买并赠送礼物请求
 */
@TlvVoMsg
public class GiveItemReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xC300;
	/** 协议号 */
	public int msgCode = 0x37;

	/**
	 * Sender ID, unsigned 32-bit, so it uses a Long to hold values beyond int's positive range.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String nickname;

	@TlvSignalField(tag = 3)
	private String iconUrl;

	/**
	 * Receiver ID, unsigned 32-bit like the sender's at tag 1.
	 */
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long recevierFenberixId;

	@TlvSignalField(tag = 5)
	private String recevierNickname;

	/**
	 * Room ID, also unsigned 32-bit in a Long.
	 */
	@TlvSignalField(tag = 6, unsigned = Unsigned.UINT32)
	private Long roomId;

	/**
	 * Goods are named by a String ID here, whereas UsePackageItemReq uses an unsigned 32-bit Long
	 * itemId.
	 */
	@TlvSignalField(tag = 7)
	private String goodsId;

	@TlvSignalField(tag = 8)
	private String goodsName;

	@TlvSignalField(tag = 9)
	private String goodsType;

	@TlvSignalField(tag = 10)
	private String goodsVersion;

	/**
	 * goodsPrice and goodsItems (tags 11 and 12) are signed Integers without the UINT32 marker, so
	 * each is bounded by int's range.
	 */
	@TlvSignalField(tag = 11)
	private Integer goodsPrice;

	/** 数量 */
	@TlvSignalField(tag = 12)
	private Integer goodsItems;

	@TlvSignalField(tag = 13)
	private String currencyType;

	@TlvSignalField(tag = 14)
	private String chatPicUrl;

	/**
	 * buyType is an Integer, the same type as the buyType that GiveItemResp carries at tag 5.
	 */
	@TlvSignalField(tag = 15)
	private Integer buyType;

	/**
	 * Device fields at tags 16 to 22 repeat BuyVipReq's tags 8 to 14 in the same order.
	 */
	@TlvSignalField(tag = 16)
	private String osType;

	@TlvSignalField(tag = 17)
	private String model;

	@TlvSignalField(tag = 18)
	private String appVersion;

	@TlvSignalField(tag = 19)
	private String channelId;

	@TlvSignalField(tag = 20)
	private String imei;

	@TlvSignalField(tag = 21)
	private String imsi;

	@TlvSignalField(tag = 22)
	private String mac;

	/**
	 * Setters only store the reference they are given; unset fields remain null.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setRecevierFenberixId(Long recevierFenberixId) {
		this.recevierFenberixId = recevierFenberixId;
	}

	public void setRecevierNickname(String recevierNickname) {
		this.recevierNickname = recevierNickname;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public void setGoodsVersion(String goodsVersion) {
		this.goodsVersion = goodsVersion;
	}

	public void setGoodsPrice(Integer goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setGoodsItems(Integer goodsItems) {
		this.goodsItems = goodsItems;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public void setChatPicUrl(String chatPicUrl) {
		this.chatPicUrl = chatPicUrl;
	}

	public void setBuyType(Integer buyType) {
		this.buyType = buyType;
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
		// Lists all 22 fields in tag order as name:value pairs joined by |, and a field never set
		// prints as null.
		return "GiveItemReq:{" + "fenberixId:" + fenberixId
				+ "|nickname:" + nickname
				+ "|iconUrl:" + iconUrl
				+ "|recevierFenberixId:" + recevierFenberixId
				+ "|recevierNickname:" + recevierNickname
				+ "|roomId:" + roomId
				+ "|goodsId:" + goodsId
				+ "|goodsName:" + goodsName
				+ "|goodsType:" + goodsType
				+ "|goodsVersion:" + goodsVersion
				+ "|goodsPrice:" + goodsPrice
				+ "|goodsItems:" + goodsItems
				+ "|currencyType:" + currencyType
				+ "|chatPicUrl:" + chatPicUrl
				+ "|buyType:" + buyType
				+ "|osType:" + osType
				+ "|model:" + model
				+ "|appVersion:" + appVersion
				+ "|channelId:" + channelId
				+ "|imei:" + imei
				+ "|imsi:" + imsi
				+ "|mac:" + mac + "}";
	}
}
