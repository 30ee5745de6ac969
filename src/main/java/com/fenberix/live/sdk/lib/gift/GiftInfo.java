/*
 * Describes one gift as the gift list endpoint returns it. This covers its identity, price and
 * currency, its display and animation resources, its usage limits, and extension fields. Child
 * gifts are nested as more GiftInfo objects in sonGiftInfoList, so one entry can hold variants by
 * price or duration. The public iconDownloadState field tracks the icon download. It is not
 * transient, so it is serialized along with the data.
 */
package com.fenberix.live.sdk.lib.gift;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物信息，由礼物列表接口的 json 解析得到；可序列化，以便放进 Intent
 */
public class GiftInfo implements Serializable {

	/**
	 * The version is fixed at 1, so adding or removing fields changes which serialized forms can
	 * be read back.
	 */
	private static final long serialVersionUID = 1L;

	/** 礼物ID */
	private Long id;

	/** 礼物名称 */
	private String name;

	/** 礼物版本ID(埋点ID) */
	private Long versionId;

	/** 礼物种类 */
	private String type;

	/** 礼物价格 */
	private Integer price;

	/** 货币类型 */
	private String currencyType;

	/** 货币名称 */
	private String currencyName;

	/** 校验码 */
	private String checkCode;

	/** 礼物描述 */
	private String describe;

	/** 类型说明，多行以 | 分隔 */
	private String typeDescription;

	/** 聊天消息 */
	private String chatMsg;

	/** 聊天图标 */
	private String chatPicUrl;

	/** 动画类型 */
	private String cartoonType;

	/** 礼物动画地址 */
	private String cartoonUrl;

	/** 礼物声音地址 */
	private String voiceUrl;

	/** 礼物图标 */
	private String iconUrl;

	/** 公告通知 */
	private String noticeType;

	/** 祝福语 */
	private String wishType;

	/** 有效时长 */
	private Integer validTime;

	/** 每天可使用次数 */
	private Integer useTimes;

	/** 魅力值 */
	private Integer charmValue;

	/** 魅力值开关 */
	private String charmValueSwitch;

	/** 节点标识，"1" 为节点礼物 */
	private String node;

	/** 购买请求参数 */
	private String buyRequest;

	/** 扩展字段 */
	private String ext;

	/** 扩展字段1 */
	private String extOne;

	/** 扩展字段2 */
	private String extTwo;

	/** 扩展字段3 */
	private String extThree;

	/** 扩展字段13 */
	private String extThirteen;

	/** 扩展字段14 */
	private String extFourteen;

	/** 子礼物(不同价格/时长) */
	private List<GiftInfo> sonGiftInfoList;

	/** 图标下载状态：0 未下载，2 下载中 */
	public int iconDownloadState = 0;

	/**
	 * Every field starts null, and iconDownloadState starts at 0.
	 */
	public GiftInfo() {
	}

	/**
	 * Sets only the id. All other fields stay null until the setters run.
	 */
	public GiftInfo(Long id) {
		this.id = id;
	}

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

	public Long getVersionId() {
		return versionId;
	}

	public void setVersionId(Long versionId) {
		this.versionId = versionId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The price is boxed and may be null, so unboxing it into an int without a check can throw
	 * NullPointerException.
	 */
	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	/**
	 * Fields such as checkCode, describe, chatMsg, cartoonUrl and validTime have only getters
	 * here. Inside this class they can be read but never set.
	 */
	public String getCheckCode() {
		return checkCode;
	}

	public String getDescribe() {
		return describe;
	}

	public String getTypeDescription() {
		return typeDescription;
	}

	public String getChatMsg() {
		return chatMsg;
	}

	public String getChatPicUrl() {
		return chatPicUrl;
	}

	public String getCartoonType() {
		return cartoonType;
	}

	public String getCartoonUrl() {
		return cartoonUrl;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getNoticeType() {
		return noticeType;
	}

	public String getWishType() {
		return wishType;
	}

	public Integer getValidTime() {
		return validTime;
	}

	public Integer getUseTimes() {
		return useTimes;
	}

	public Integer getCharmValue() {
		return charmValue;
	}

	public String getCharmValueSwitch() {
		return charmValueSwitch;
	}

	public String getNode() {
		return node;
	}

	public String getBuyRequest() {
		return buyRequest;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getExtOne() {
		return extOne;
	}

	public String getExtTwo() {
		return extTwo;
	}

	public String getExtThree() {
		return extThree;
	}

	public String getExtThirteen() {
		return extThirteen;
	}

	public String getExtFourteen() {
		return extFourteen;
	}

	/**
	 * Returns the stored list itself, so callers share it and see any change to it. Serializing a
	 * GiftInfo also serializes each child in this list.
	 */
	public List<GiftInfo> getSonGiftInfoList() {
		return sonGiftInfoList;
	}
}
