/*
 * Describes one item held in a user's backpack, as eleven tagged fields with getters and setters
 * and no other logic. The two server registration ids are UINT32 on the wire and held in Long,
 * while the remaining numeric fields carry no unsigned marking. toString prints all eleven fields
 * in tag order for logging.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 背包用户信息对象
 */
@TlvVoMsg
public class PackageUserInfo extends TlvSignal{
	
	/**
	 * itemId is UINT32, so values up to 4294967295 can arrive; a Long is needed because int tops
	 * out at 2147483647. packageId at tag 8 follows the same rule.
	 */
	@TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
	private Long itemId;			//服务端注册ID
	@TlvSignalField(tag = 2)
	private String itemName;		//道具名称
	@TlvSignalField(tag = 3)
	private String itemType;		//道具类型 CHAT_BUBBLE(聊天气泡)、AVATAR(头像框)、EXPRESSION(房间表情)、GIFT(可送人礼物)
	@TlvSignalField(tag = 4)
	private String itemIconUrl; 	//道具icon地址
	@TlvSignalField(tag = 5)
	private Integer itemQuantity; 	//道具数量
	/**
	 * Millisecond values soon outgrow int: 30 days alone is 2592000000 ms, above 2147483647, so
	 * expireTime has to be a Long.
	 */
	@TlvSignalField(tag = 6)
	private Long expireTime;		//道具过期时间(毫秒)
	/**
	 * usable is a boxed Integer, so besides 0 and 1 it may be null; comparing after unboxing a
	 * null throws NullPointerException.
	 */
	@TlvSignalField(tag = 7)
	private Integer usable; 		//0:不可用、1:可用
	@TlvSignalField(tag = 8,unsigned = Unsigned.UINT32)
	private Long packageId; 		//服务端注册ID
	@TlvSignalField(tag = 9)
	private String ext; 			//扩展字段
	@TlvSignalField(tag = 10)
	private Integer itemPrice; 	//所需金币
	@TlvSignalField(tag = 11)
	private String typeDescription; 	//类型描述
	
	/**
	 * Fields are printed in tag order, 1 through 11, joined by '|' and wrapped in braces.
	 */
	@Override
	public String toString() {
		return "PackageUserInfo:{" + "itemId:"+itemId+"|itemName:"+itemName+"|itemType:"+itemType+"|itemIconUrl:"+itemIconUrl+"|itemQuantity:"+itemQuantity
				+"|expireTime:"+expireTime+"|usable:"+usable+"|packageId:"+packageId+"|ext:"+ext+"|itemPrice:"+itemPrice + "|typeDescription:"+typeDescription+"}";
	}
	
	public String getTypeDescription() {
		return typeDescription;
	}
	
	public void setTypeDescription(String typeDescription) {
		this.typeDescription = typeDescription;
	}
	public Long getItemId() {
		return itemId;
	}
	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getItemType() {
		return itemType;
	}
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	public String getItemIconUrl() {
		return itemIconUrl;
	}
	public void setItemIconUrl(String itemIconUrl) {
		this.itemIconUrl = itemIconUrl;
	}
	public Integer getItemQuantity() {
		return itemQuantity;
	}
	public void setItemQuantity(Integer itemQuantity) {
		this.itemQuantity = itemQuantity;
	}
	public Long getExpireTime() {
		return expireTime;
	}
	public void setExpireTime(Long expireTime) {
		this.expireTime = expireTime;
	}
	public Integer getUsable() {
		return usable;
	}
	public void setUsable(Integer usable) {
		this.usable = usable;
	}
	public Long getPackageId() {
		return packageId;
	}
	public void setPackageId(Long packageId) {
		this.packageId = packageId;
	}
	public String getExt() {
		return ext;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}
	public Integer getItemPrice() {
		return itemPrice;
	}
	public void setItemPrice(Integer itemPrice) {
		this.itemPrice = itemPrice;
	}
	
}
