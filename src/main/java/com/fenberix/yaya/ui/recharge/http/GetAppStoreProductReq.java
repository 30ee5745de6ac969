/*
 * Holds the fields of an app-store product request (account id, app id, store type and current
 * version) through getters and setters, and checks none of the values.
 */
package com.fenberix.yaya.ui.recharge.http;

public class GetAppStoreProductReq {
	/** * 账号 */
	private Long fenberixId;

	/** * 应用id */
	private  String appId;

	/** * 商店类型 */
	private Integer storeType;
	/** 当前版本 */
	private String prodVersion;
	

	/**
	 * The text form prints the account id, app id and store type; prodVersion does not appear in
	 * it.
	 */
	@Override
	public String toString() {
		return "GetAppStoreProductReq{" +
				"fenberixId=" + fenberixId +
				", appId='" + appId + '\'' +
				", storeType=" + storeType +
				'}';
	}

	public String getProdVersion() {
		return prodVersion;
	}

	public void setProdVersion(String prodVersion) {
		this.prodVersion = prodVersion;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public  String getAppId() {
		return appId;
	}

	public void setAppId( String appId) {
		this.appId = appId;
	}

	public Integer getStoreType() {
		return storeType;
	}

	public void setStoreType(Integer storeType) {
		this.storeType = storeType;
	}
}
