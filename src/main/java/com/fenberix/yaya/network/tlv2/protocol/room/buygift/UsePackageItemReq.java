/*
 * Outgoing request to use an item from the user's package in a room, sending it to a receiver. It
 * is filled through setters that assign without checks. Tags begin at 2 and run to 20, so no field
 * here uses tag 1. The module and message codes are public fields. Its msgCode 0x41 sits one below
 * UsePackageItemResp's 0x42.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.buygift;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 使用背包物品请求(房间内赠送; 标签与 packet.girl.UsePackageItemReq 相同的字段取相同标签)
 */
@TlvVoMsg
public class UsePackageItemReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xC300;
	/** 协议号 */
	public int msgCode = 0x41;

	/**
	 * Sender ID at tag 2, the lowest tag in this message; unsigned 32-bit held in a Long.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * itemId is unsigned 32-bit in a Long, where GiveItemReq identifies goods by a String goodsId.
	 */
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long itemId;

	@TlvSignalField(tag = 4)
	private String itemType;

	/**
	 * itemQuantity, ownerQuantity and itemPrice (tags 5, 12, 13) are all signed Integers without
	 * the UINT32 marker.
	 */
	@TlvSignalField(tag = 5)
	private Integer itemQuantity;

	/**
	 * Receiver ID, unsigned 32-bit, paired with the sender's fenberixId at tag 2.
	 */
	@TlvSignalField(tag = 6, unsigned = Unsigned.UINT32)
	private Long recevierFenberixId;

	@TlvSignalField(tag = 7, unsigned = Unsigned.UINT32)
	private Long roomId;

	@TlvSignalField(tag = 8)
	private String nickname;

	@TlvSignalField(tag = 9)
	private String recevierNickname;

	/**
	 * packageId is the fifth UINT32 Long in this class, after fenberixId, itemId,
	 * recevierFenberixId and roomId.
	 */
	@TlvSignalField(tag = 10, unsigned = Unsigned.UINT32)
	private Long packageId;

	@TlvSignalField(tag = 11)
	private String headUrl;

	@TlvSignalField(tag = 12)
	private Integer ownerQuantity;

	@TlvSignalField(tag = 13)
	private Integer itemPrice;

	/**
	 * Device fields at tags 14 to 20 keep the same order as in BuyVipReq and GiveItemReq.
	 */
	@TlvSignalField(tag = 14)
	private String osType;

	@TlvSignalField(tag = 15)
	private String model;

	@TlvSignalField(tag = 16)
	private String appVersion;

	@TlvSignalField(tag = 17)
	private String channelId;

	@TlvSignalField(tag = 18)
	private String imei;

	@TlvSignalField(tag = 19)
	private String imsi;

	@TlvSignalField(tag = 20)
	private String mac;

	/**
	 * Each setter just assigns its field, and a field left unset stays null.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public void setItemQuantity(Integer itemQuantity) {
		this.itemQuantity = itemQuantity;
	}

	public void setRecevierFenberixId(Long recevierFenberixId) {
		this.recevierFenberixId = recevierFenberixId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRecevierNickname(String recevierNickname) {
		this.recevierNickname = recevierNickname;
	}

	public void setPackageId(Long packageId) {
		this.packageId = packageId;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public void setOwnerQuantity(Integer ownerQuantity) {
		this.ownerQuantity = ownerQuantity;
	}

	public void setItemPrice(Integer itemPrice) {
		this.itemPrice = itemPrice;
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
		// Prints all 19 fields in declaration order, which matches tag order 2 to 20.
		return "UsePackageItemReq:{" + "fenberixId:" + fenberixId
				+ "|itemId:" + itemId
				+ "|itemType:" + itemType
				+ "|itemQuantity:" + itemQuantity
				+ "|recevierFenberixId:" + recevierFenberixId
				+ "|roomId:" + roomId
				+ "|nickname:" + nickname
				+ "|recevierNickname:" + recevierNickname
				+ "|packageId:" + packageId
				+ "|headUrl:" + headUrl
				+ "|ownerQuantity:" + ownerQuantity
				+ "|itemPrice:" + itemPrice
				+ "|osType:" + osType
				+ "|model:" + model
				+ "|appVersion:" + appVersion
				+ "|channelId:" + channelId
				+ "|imei:" + imei
				+ "|imsi:" + imsi
				+ "|mac:" + mac + "}";
	}
}
