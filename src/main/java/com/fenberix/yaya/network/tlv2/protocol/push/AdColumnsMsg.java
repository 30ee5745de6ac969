/*
 * Holds a splash-screen advert push: image, jump target, jump type and an end time. Each has a
 * getter and a setter, and toString lists all four for logs.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * 功能：启动页广告推送
 */
public class AdColumnsMsg {

	private String content; // 广告图片地址

	private String forwardUrl; // 跳转地址

	private String skipType; // 跳转类型

	/**
	 * A primitive long, so an end time that was never set reads as 0 rather than null.
	 */
	private long closeTime; // 广告结束时间

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getForwardUrl() {
		return forwardUrl;
	}

	public void setForwardUrl(String forwardUrl) {
		this.forwardUrl = forwardUrl;
	}

	public String getSkipType() {
		return skipType;
	}

	public void setSkipType(String skipType) {
		this.skipType = skipType;
	}

	public long getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(long closeTime) {
		this.closeTime = closeTime;
	}

	@Override
	public String toString() {
		return "AdColumnsMsg [content=" + content + ", forwardUrl=" + forwardUrl + ", skipType=" + skipType +
				", closeTime=" + closeTime + "]";
	}
}
