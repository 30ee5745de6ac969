/*
 * Carries a single URL that setUrl converts through ImageUtil.toAbsoluteUrl before storing it.
 */
package com.fenberix.live.sdk.lib.model;

import com.fenberix.yaya.util.ImageUtil;

/**
 * 接收下载贴图url地址
 */
public class DownLoadNoVideoPicEvent {

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = ImageUtil.toAbsoluteUrl(url);
	}
}
