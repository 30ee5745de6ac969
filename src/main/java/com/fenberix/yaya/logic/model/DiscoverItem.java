/*
 * Plain mutable data for one entry: a title, a summary, an int icon id, the latest notifying
 * user's icon and nickname, and three display flags. There is only the default constructor, so
 * every value is filled in through setters; the flags start false and icon starts at 0.
 */
package com.fenberix.yaya.logic.model;

public class DiscoverItem {
	private int id;
	private String title; // 标题

	private String summary;// 摘要
	private int icon = 0;// 图标id
	private String notifyIcon;// 最新通知用户icon
	private String notifyNickName;// 最新通知用户昵称
	private boolean showCricle = false;// 是否显示新信息
	private boolean showDivide = false;// 是否显示title上分割线
	private boolean showBlank = false;// 显示空白区域

	public boolean isShowDivide() {
		return showDivide;
	}

	public void setShowDivide(boolean showDivide) {
		this.showDivide = showDivide;
	}

	/**
	 * Reads the same showCricle field as getShowCricle, so either getter gives the same answer.
	 */
	public boolean isShowCricle() {
		return showCricle;
	}

	/**
	 * Leaves out id and showBlank, so two entries that differ only in those print the same.
	 */
	@Override
	public String toString() {
		return "DiscoverItem{" +
				"title='" + title + '\'' +
				", summary='" + summary + '\'' +
				", icon=" + icon +
				", notifyIcon='" + notifyIcon + '\'' +
				", notifyNickName='" + notifyNickName + '\'' +
				", showCricle=" + showCricle +
				", showDivide=" + showDivide +
				'}';
	}

	public String getNotifyNickName() {
		return notifyNickName;
	}

	public void setNotifyNickName(String notifyNickName) {
		this.notifyNickName = notifyNickName;
	}

	public String getNotifyIcon() {
		return notifyIcon;
	}

	public void setNotifyIcon(String notifyIcon) {
		this.notifyIcon = notifyIcon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public boolean getShowCricle() {
		return showCricle;
	}

	public void setShowCricle(boolean showCricle) {
		this.showCricle = showCricle;
	}

	public boolean isShowBlank() {
		return showBlank;
	}

	public void setShowBlank(boolean showBlank) {
		this.showBlank = showBlank;
	}

	/**
	 * Reads 0 until setId is called.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
