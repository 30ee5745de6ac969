/*
 * Order submission request: adds app id, price, point id and app user id to the common fields
 * inherited from HttpBaseReq; all four are boxed and null until set.
 */
package com.fenberix.network.http.ipay;

/**
 * 提交订单请求
 */
public class IAppPayOrderReq extends HttpBaseReq {
	private String appid;
	private Double price;
	private Long pointId;
	private String appuserid;

	/**
	 * Lists only the four order fields; the inherited common fields are left out of the text.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("IAppPayOrderReq:{");
		builder.append("appid:").append(appid);
		builder.append("|price:").append(price);
		builder.append("|pointId:").append(pointId);
		builder.append("|appuserid:").append(appuserid);
		builder.append("}");
		return builder.toString();
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Long getPointId() {
		return pointId;
	}

	public void setPointId(Long pointId) {
		this.pointId = pointId;
	}

	public String getAppuserid() {
		return appuserid;
	}

	public void setAppuserid(String appuserid) {
		this.appuserid = appuserid;
	}
}
