/*
 * Request to buy an item directly, addressed through its public moduleId 0xC300 and msgCode 0x17.
 * That is the same module as UsePackageItemReq. Its fourteen tagged fields repeat
 * UsePackageItemReq's tags, types and UINT32 markers exactly. They cover the buyer, item,
 * quantity, receiving host, live room, both nicknames, package, head icon, owned quantity, price
 * after deduction and operating system.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 直接购买道具
 * 模块ID：0xC300
 * 指令ID：0x17
 */
@TlvVoMsg
public class UserBuyPackageItemReq extends TlvSignal{

	/**
	 * 0x17 is 23 in decimal. The field layout is identical to UsePackageItemReq, so msgCode is the
	 * only field value that tells a purchase from a use.
	 */
	public int moduleId = 0xC300;	
	public int msgCode = 0x0017;

	//应用id	
	@TlvSignalField(tag = 1)
	private String appId;
	//用户id	
	@TlvSignalField(tag = 2,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	//道具id	
	@TlvSignalField(tag = 3,unsigned=Unsigned.UINT32)
	private Long itemId;
	//道具类型	
	@TlvSignalField(tag = 4)
	private String itemType;
	//道具数量	
	@TlvSignalField(tag = 5)
	private Integer itemQuantity;
	//推荐主播yunvaId	
	@TlvSignalField(tag = 6,unsigned=Unsigned.UINT32)
	private Long recevierFenberixId;
	//直播间id	
	@TlvSignalField(tag = 7,unsigned=Unsigned.UINT32)
	private Long roomId;
	//用户昵称	
	@TlvSignalField(tag = 8)
	private String nickname;
	//接收主播昵称	
	@TlvSignalField(tag = 9)
	private String recevierNickname;
	//包id	
	@TlvSignalField(tag = 10,unsigned=Unsigned.UINT32)
	private Long packageId;
	//用户图标	
	@TlvSignalField(tag = 11)
	private String headUrl;
	//数量	
	@TlvSignalField(tag = 12)
	private Integer ownerQuantity;
	//扣过之后的价格	
	@TlvSignalField(tag = 13)
	private Integer itemPrice;
	//操作系统	
	@TlvSignalField(tag = 14)
	private String osType;
	@Override
	public String toString() {
		// Starts with the UserBuyPackageItemReq prefix, then lists all fourteen fields in tag
		// order. A typical line begins
		// appId:a1|fenberixId:1001|itemId:7|itemType:gift|itemQuantity:2 and continues with the
		// rest.
		final StringBuilder sb = new StringBuilder("UserBuyPackageItemReq:{");
		sb.append("appId:").append(this.appId);
		sb.append("|fenberixId:").append(this.fenberixId);
		sb.append("|itemId:").append(this.itemId);
		sb.append("|itemType:").append(this.itemType);
		sb.append("|itemQuantity:").append(this.itemQuantity);
		sb.append("|recevierFenberixId:").append(this.recevierFenberixId);
		sb.append("|roomId:").append(this.roomId);
		sb.append("|nickname:").append(this.nickname);
		sb.append("|recevierNickname:").append(this.recevierNickname);
		sb.append("|packageId:").append(this.packageId);
		sb.append("|headUrl:").append(this.headUrl);
		sb.append("|ownerQuantity:").append(this.ownerQuantity);
		sb.append("|itemPrice:").append(this.itemPrice);
		sb.append("|osType:").append(this.osType);
		sb.append("}");
		return sb.toString();
	}
	
	public String getOsType() {
		return this.osType;
	}
	public void setOsType(String osType) {
		this.osType = osType;
	}
	public String getAppId() {
		return this.appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public Long getFenberixId() {
		return this.fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public Long getItemId() {
		return this.itemId;
	}
	/**
	 * itemId at tag 3 is UINT32 like the user id, so it takes 0 to 4294967295. The setter itself
	 * takes any Long, or null.
	 */
	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	public String getItemType() {
		return this.itemType;
	}
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	public Integer getItemQuantity() {
		return this.itemQuantity;
	}
	public void setItemQuantity(Integer itemQuantity) {
		this.itemQuantity = itemQuantity;
	}
	/**
	 * The field comment calls this the recommended host's fenberixId. It is encoded as UINT32, so the
	 * valid range is 0 to 4294967295.
	 */
	public Long getRecevierFenberixId() {
		return this.recevierFenberixId;
	}
	public void setRecevierFenberixId(Long recevierFenberixId) {
		this.recevierFenberixId = recevierFenberixId;
	}
	public Long getRoomId() {
		return this.roomId;
	}
	/**
	 * roomId (tag 7) and packageId (tag 10) are also UINT32. A purchase leaves them null if their
	 * setters are never called.
	 */
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	public String getNickname() {
		return this.nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getRecevierNickname() {
		return this.recevierNickname;
	}
	public void setRecevierNickname(String recevierNickname) {
		this.recevierNickname = recevierNickname;
	}
	public Long getPackageId() {
		return this.packageId;
	}
	public void setPackageId(Long packageId) {
		this.packageId = packageId;
	}
	public String getHeadUrl() {
		return this.headUrl;
	}
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	public Integer getOwnerQuantity() {
		return this.ownerQuantity;
	}
	/**
	 * ownerQuantity (tag 12) and itemQuantity (tag 5) are separate Integers. Nothing here relates
	 * the amount bought to the amount owned.
	 */
	public void setOwnerQuantity(Integer ownerQuantity) {
		this.ownerQuantity = ownerQuantity;
	}

	public Integer getItemPrice() {
		return this.itemPrice;
	}
	/**
	 * itemPrice holds the price after deduction as a signed Integer, with no unsigned marker
	 * unlike the ids.
	 */
	public void setItemPrice(Integer itemPrice) {
		this.itemPrice = itemPrice;
	}

}
