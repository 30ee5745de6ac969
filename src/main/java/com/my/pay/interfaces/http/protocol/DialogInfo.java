package com.my.pay.interfaces.http.protocol;

/**
 * Holds the pay dialog content. Boolean flags default to false but can still be set to null
 * through their setters.
 */
public class DialogInfo {
	private Integer price;// 支付面值
	private Integer limitTime;// 每个支付的限时
	private String title;
	private String goodsDes;
	private Integer goodsNum;
	private String qqNum1;
	private String qqNum2;
	private String phoneNum;
	private Boolean isVip = false;//是否VIP
	private String filePath;// 美化弹框
	private String text;// 文字
	private String textColor;// 颜色
	/**
	 * The value set here is passed to PayLoadingDialog; a null value there keeps that dialog's
	 * default of false.
	 */
	private Boolean isTypePhone = false;// 支付方式是否是电话卡支付
	/**
	 * Expected to hold a ThemeType code.
	 */
	private String themeType;//弹框样式
	private String sureBtnFilePath;// 美化确认支付按钮			
	/**
	 * Expected to hold a BtnLocationType code.
	 */
	private String btnLocation;//按钮位置
	
	
	public String getBtnLocation() {
		return btnLocation;
	}

	public void setBtnLocation(String btnLocation) {
		this.btnLocation = btnLocation;
	}

	public String getSureBtnFilePath() {
		return sureBtnFilePath;
	}

	public void setSureBtnFilePath(String sureBtnFilePath) {
		this.sureBtnFilePath = sureBtnFilePath;
	}

	public String getThemeType() {
		return themeType;
	}

	public void setThemeType(String themeType) {
		this.themeType = themeType;
	}

	public Boolean isTypePhone() {
		return isTypePhone;
	}

	public void setTypePhone(Boolean isTypePhone) {
		this.isTypePhone = isTypePhone;
	}

	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public Boolean getIsVip() {
		return isVip;
	}

	public void setIsVip(Boolean isVip) {
		this.isVip = isVip;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public Integer getLimitTime() {
		return limitTime;
	}

	public void setLimitTime(Integer limitTime) {
		this.limitTime = limitTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGoodsDes() {
		return goodsDes;
	}

	public void setGoodsDes(String goodsDes) {
		this.goodsDes = goodsDes;
	}

	public Integer getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(Integer goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getQqNum1() {
		return qqNum1;
	}

	public void setQqNum1(String qqNum1) {
		this.qqNum1 = qqNum1;
	}

	public String getQqNum2() {
		return qqNum2;
	}

	public void setQqNum2(String qqNum2) {
		this.qqNum2 = qqNum2;
	}

	@Override
	public String toString() {
		return "DialogInfo [price=" + price + ", limitTime=" + limitTime + ", title=" + title + ", goodsDes="
				+ goodsDes + ", goodsNum=" + goodsNum + ", qqNum1=" + qqNum1 + ", qqNum2=" + qqNum2 + ", phoneNum="
				+ phoneNum + ", isVip=" + isVip + ", filePath=" + filePath + ", text=" + text + ", textColor="
				+ textColor + ", isTypePhone=" + isTypePhone + ", themeType=" + themeType + ", sureBtnFilePath="
				+ sureBtnFilePath + ", btnLocation=" + btnLocation + "]";
	}

	
}
