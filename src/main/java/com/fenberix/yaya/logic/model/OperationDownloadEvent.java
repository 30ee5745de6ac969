/*
 * Event that pairs a game info object with a status string saying whether to start, pause or
 * delete its download, using the STATUS_ codes "1", "2" and "3".
 */
package com.fenberix.yaya.logic.model;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;

/**
 * <pre>
 * 开始下载和暂停下载事件
 * 
 * 
 * </pre>
 */
public class OperationDownloadEvent {

	/** 开始下载 **/
	public static final String STATUS_START = "1";
	/** 暂停下载 **/
	public static final String STATUS_PAUSE = "2";
	/** 删除下载 **/
	public static final String STATUS_DELETE = "3";

	/** 应用程序信息 **/
	private QueryGameInfo info;
	/** 应用程序状态 **/
	private String status;

	/**
	 * The status is stored as given; nothing checks it against the three codes.
	 */
	public OperationDownloadEvent(QueryGameInfo info, String status) {
		this.info = info;
		this.status = status;

	}

	public OperationDownloadEvent() {

	}

	public QueryGameInfo getInfo() {
		return info;
	}

	public void setInfo(QueryGameInfo info) {
		this.info = info;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
