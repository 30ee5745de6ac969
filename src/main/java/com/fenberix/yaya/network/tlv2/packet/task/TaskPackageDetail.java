/*
 * Value object marked @TlvVoMsg that describes one item through six tagged fields (tags 1 to 6):
 * type, name, icon URL, quantity, quantity unit and a day count. It has no module id or message
 * code of its own. Besides plain accessors, its only method is a toString that prints every field.
 */
package com.fenberix.yaya.network.tlv2.packet.task;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 任务详情包封装
 *
 */
@TlvVoMsg
public class TaskPackageDetail  extends TlvSignal {
	/**
	 * 物品类型
	 */
	@TlvSignalField(tag = 1)
	private String itemType;

	/**
	 * 物品名称
	 */
	@TlvSignalField(tag = 2)
	private String itemName;

	/**
	 * 物品图标地址
	 */
	@TlvSignalField(tag = 3)
	private String itemIconUrl;

	/**
	 * 物品数量
	 */
	@TlvSignalField(tag = 4)
	private Integer itemQuantity;

	
	/**
	 * 物品单位
	 */
	@TlvSignalField(tag = 5)
	private String itemQuantityUnit;
	
	/** 天数 */
	@TlvSignalField(tag = 6)
	private Integer days;
	
	@Override
	public String toString() {
		// Builds a pipe-separated line in declaration order, and StringBuffer.append prints unset
		// fields as null. For example, an item with only the name gem and quantity 3 gives
		// TaskPackageDetail:{itemType:null|itemName:gem|itemIconUrl:null|itemQuantity:3|itemQuantityUnit:null|days:null}.
		StringBuffer sb = new StringBuffer("TaskPackageDetail:{");
		sb.append("itemType:").append(this.itemType);
		sb.append("|itemName:").append(this.itemName);
		sb.append("|itemIconUrl:").append(this.itemIconUrl);
		sb.append("|itemQuantity:").append(this.itemQuantity);
		sb.append("|itemQuantityUnit:").append(this.itemQuantityUnit);
		sb.append("|days:").append(this.days);
		sb.append("}");
		return sb.toString();
	}
	

    
    
    
	/** 天数 */
	public Integer getDays() {
		return days;
	}

	/** 天数 */
	public void setDays(Integer days) {
		this.days = days;
	}
	
	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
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
	
	/**
	 * 物品单位
	 */
	public String getItemQuantityUnit() {
		return itemQuantityUnit;
	}

	/**
	 * 物品单位
	 */
	public void setItemQuantityUnit(String itemQuantityUnit) {
		this.itemQuantityUnit = itemQuantityUnit;
	}

}
