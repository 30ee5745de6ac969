/*
 * Describes one pay point in the list carried by GetAppPricesResp, filled by Gson from the price
 * query's JSON. Every field is a boxed type or String, so a key missing from the reply leaves that
 * field null rather than zero.
 */
package com.fenberix.network.http.ipay;

public class IAppPaypointInfo {
	private Long pointId;
	private Integer realMoney;
	private Integer receiveNum;
	private String currencyType;
	private String appId;
	private String pointDesc;
	
	/**
	 * Appends all six fields with | separators; null fields print as "null".
	 */
	@Override
    public String toString() {
        StringBuilder builder = new StringBuilder("IAppPayOrderInfo:{");
        builder.append("pointId:").append(pointId);
        builder.append("|realMoney:").append(realMoney);
        builder.append("|receiveNum:").append(receiveNum);
        builder.append("|currencyType:").append(currencyType);
        builder.append("|appId:").append(appId);
        builder.append("|pointDesc:").append(pointDesc);
        builder.append("}");
        return builder.toString();
    }

	/**
	 * Same type as the pointId parameter of IAppPayLogic.iPayOrderReq.
	 */
	public Long getPointId() {
		return pointId;
	}

	public void setPointId(Long pointId) {
		this.pointId = pointId;
	}

	public Integer getRealMoney() {
		return realMoney;
	}

	public void setRealMoney(Integer realMoney) {
		this.realMoney = realMoney;
	}

	public Integer getReceiveNum() {
		return receiveNum;
	}

	public void setReceiveNum(Integer receiveNum) {
		this.receiveNum = receiveNum;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getPointDesc() {
		return pointDesc;
	}

	public void setPointDesc(String pointDesc) {
		this.pointDesc = pointDesc;
	}

}
