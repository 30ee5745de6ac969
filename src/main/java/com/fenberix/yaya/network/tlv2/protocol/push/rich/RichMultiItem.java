/*
 * One picture-and-text entry of a rich push: title, summary, cover, jump settings and a display
 * style, exposed through getters and a toString for logs.
 */
package com.fenberix.yaya.network.tlv2.protocol.push.rich;

/**
 * 富媒体推送的一个图文项
 */
public class RichMultiItem {

	private String title; // 标题

	private String summary; // 摘要

	private String coverUrl; // 封面

	private String type; // 跳转类型

	private String url; // 跳转目标

	private String urlType; // 跳转地址类型

	/**
	 * A primitive int, so a style that was never set reads as 0 rather than 1, which stands for
	 * the large image.
	 */
	private int singletonType; // 单条图文的样式，1为大图

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getUrlType() {
		return urlType;
	}

	public int getSingletonType() {
		return singletonType;
	}

	@Override
	public String toString() {
		return "RichMultiItem [title=" + title + ", summary=" + summary + ", coverUrl=" + coverUrl +
				", type=" + type + ", url=" + url + ", urlType=" + urlType + ", singletonType=" + singletonType + "]";
	}
}
