/*
 * Describes a gift that has sold out: the time, the name and id of the gift, and the owner it
 * belongs to. GiftSoldOutPushMsg wraps it for the push.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * Has no explicit constructor, so every field starts null until its setter is called; belongType
 * and belongId name the owner in the same way as the fields of those names in SearchGiftsReq.
 */
public class GiftSoldOutMessage {

	/**
	 * 售完礼品的时间
	 */
	private Long soldOutTime;
	
	/**
	 * 礼品的名称
	 */
	private String giftName;
	
	/**
	 * 礼品的ID
	 */
	private Long giftId;
	
	/**
	 * 归属类型
	 */
	private String belongType;
	
	/**
	 * 归属ID
	 */
	private Long belongId;

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Fields that were never set print as null.
		sb.append("GiftSoldOutMessage:{")
				.append("soldOutTime:").append(soldOutTime)
				.append("|giftName:").append(giftName)
				.append("|giftId:").append(giftId)
				.append("|giftId:").append(giftId)
				.append("|belongType:").append(belongType)
				.append("|belongId:").append(belongId)
				.append("}");
		return sb.toString();
	}

	/**
	 * A Long with no unit stated here; it keeps whatever value the setter was given.
	 */
	public Long getSoldOutTime() {
		return soldOutTime;
	}

	public void setSoldOutTime(Long soldOutTime) {
		this.soldOutTime = soldOutTime;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public Long getGiftId() {
		return giftId;
	}

	public void setGiftId(Long giftId) {
		this.giftId = giftId;
	}
	
	public String getBelongType() {
		return belongType;
	}

	public void setBelongType(String belongType) {
		this.belongType = belongType;
	}

	public Long getBelongId() {
		return belongId;
	}

	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}
	
	
}
