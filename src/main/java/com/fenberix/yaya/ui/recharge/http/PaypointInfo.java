package com.fenberix.yaya.ui.recharge.http;

/**
 * 
 * 充值点
 * 
 */
public class PaypointInfo {

	/** 产品Id */
	private String productId;
	/** 商品数量 */
	private Integer goodsNum;
	/** 真实金额 */
	private Integer realMoney;
	/** 货币种类 */
	private String currencyType;
	/** 支付类型 */
	private Integer payType;
	/** 商品类型 */
	private Integer goodsType;
	/** 商品描述 */
	private String goodsDesc;
	/** 应用id */
	private String appId;

	/**
	 * 商品描述
	 * 
	 * @return the goodsDesc
	 */
	public String getGoodsDesc() {
		return goodsDesc;
	}

	/**
	 * @param goodsDesc
	 *            the goodsDesc to set
	 */
	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	/**
	 * 产品Id
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * 产品Id
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * 商品数量
	 */
	public Integer getGoodsNum() {
		return goodsNum;
	}

	/**
	 * 商品数量
	 */
	public void setGoodsNum(Integer goodsNum) {
		this.goodsNum = goodsNum;
	}

	/**
	 * 真实金额
	 */
	public Integer getRealMoney() {
		return realMoney;
	}

	/**
	 * 真实金额
	 */
	public void setRealMoney(Integer realMoney) {
		this.realMoney = realMoney;
	}

	/**
	 * 货币种类
	 */
	public String getCurrencyType() {
		return currencyType;
	}

	/**
	 * 货币种类
	 */
	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * 支付类型
	 */
	public Integer getPayType() {
		return payType;
	}

	/**
	 * 支付类型
	 */
	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	/**
	 * 商品类型
	 */
	public Integer getGoodsType() {
		return goodsType;
	}

	/**
	 * 商品类型
	 */
	public void setGoodsType(Integer goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * 应用ID
	 * 
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @param appId
	 *            the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public String toString() {
		// goodsDesc and appId are printed as they stand, so a null field shows up as the text
		// "null".
		return "PaypointInfo [productId=" + productId + ", goodsNum="
				+ goodsNum + ", realMoney=" + realMoney + ", currencyType="
				+ currencyType + ", payType=" + payType + ", goodsType="
				+ goodsType + ", goodsDesc=" + goodsDesc + ", appId=" + appId
				+ "]";
	}
}
