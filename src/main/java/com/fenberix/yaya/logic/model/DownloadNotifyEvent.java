/*
 * Immutable progress snapshot: the constructor stores the game info, notification type and both
 * sizes, and the getters return them unchanged.
 */
package com.fenberix.yaya.logic.model;

import android.content.Context;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;

/**
 * <pre>
 * 游戏下载进度通知
 * </pre>
 */
public class DownloadNotifyEvent {

	private QueryGameInfo info; // 应用程序信息

	private String type; // 通知类型

	/**
	 * Boxed, like totalSize, so either may be null; a ratio such as 512 of 2048 bytes (25%) needs
	 * both non-null and totalSize non-zero.
	 */
	private Integer downloadedSize; // 已下载大小

	private Integer totalSize; // 总大小

	/**
	 * The context is only the sender's; it is not kept.
	 */
	public DownloadNotifyEvent(Context context, QueryGameInfo info, String type, Integer downloadedSize, Integer totalSize) {
		this.info = info;
		this.type = type;
		this.downloadedSize = downloadedSize;
		this.totalSize = totalSize;
	}

	public QueryGameInfo getInfo() {
		return info;
	}

	public String getType() {
		return type;
	}

	public Integer getDownloadedSize() {
		return downloadedSize;
	}

	public Integer getTotalSize() {
		return totalSize;
	}

	@Override
	public String toString() {
		return "DownloadNotifyEvent [info=" + info + ", type=" + type + ", downloadedSize=" + downloadedSize +
				", totalSize=" + totalSize + "]";
	}
}
