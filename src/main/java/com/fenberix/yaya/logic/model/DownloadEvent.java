/*
 * Immutable pair of URL and status with no getters; both values surface only through toString.
 */
package com.fenberix.yaya.logic.model;

/**
 * <pre>
 * 游戏下载状态变化事件
 * </pre>
 */
public class DownloadEvent {

	private String downUrl; // 下载地址

	private int status; // 下载状态

	public DownloadEvent(String downUrl, int status) {
		this.downUrl = downUrl;
		this.status = status;
	}

	@Override
	public String toString() {
		return "DownloadEvent [downUrl=" + downUrl + ", status=" + status + "]";
	}
}
