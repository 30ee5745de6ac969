/*
 * Mutable holder that flattens a gift or a backpack item into the fields one panel cell needs.
 * Count and expireTime only matter for backpack items.
 */
package com.fenberix.live.sdk.lib.dialog;

/**
 * 礼物面板中一格的显示数据，由礼物(GiftInfo)或背包物品(PackageUserInfo)转换而来
 */
public class BaseGiftInfo {

	private Long id;
	private String name;
	private String iconUrl;
	private Integer price;
	private String type;
	private String typeDescription;
	private String extThirteen;
	private String extFourteen;
	/** 背包物品数量，礼物为 null */
	private Integer count;
	/** 背包物品过期时间 */
	private Long expireTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	/**
	 * The type, typeDescription, extThirteen, extFourteen and expireTime values have setters but
	 * no getters in this class, so they can be stored here but not read back.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public void setTypeDescription(String typeDescription) {
		this.typeDescription = typeDescription;
	}

	public void setExtThirteen(String extThirteen) {
		this.extThirteen = extThirteen;
	}

	public void setExtFourteen(String extFourteen) {
		this.extFourteen = extFourteen;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setExpireTime(Long expireTime) {
		this.expireTime = expireTime;
	}
}
