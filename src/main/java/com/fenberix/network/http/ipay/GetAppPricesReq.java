/*
 * Request body for the price query; IAppPayLogic fills appId and storeType here plus the inherited
 * common fields, then serializes it to JSON with Gson.
 */
package com.fenberix.network.http.ipay;

public class GetAppPricesReq extends HttpBaseReq {
	private String appId;
	private Integer storeType;
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("GetAppPricesReq:{");
        builder.append("appId:").append(appId);
        builder.append("|storeType:").append(storeType);
        builder.append("}");
        return builder.toString();
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Integer getStoreType() {
		return storeType;
	}

	public void setStoreType(Integer storeType) {
		this.storeType = storeType;
	}

}
