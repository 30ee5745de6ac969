/*
 * Immutable after construction, with two constructors that differ only in whether an icon is
 * given.
 */
package com.fenberix.yaya.logic.model;

/**
 * <pre>
 * 菜单项：标题、图标和点击时用来区分的id
 * </pre>
 */
public class ActionItem {

	private String title; // 标题

	private int imageId; // 图标资源

	private int id; // 菜单项id

	/**
	 * Leaves imageId at the int default 0.
	 */
	public ActionItem(String title, int id) {
		this.title = title;
		this.id = id;
	}

	public ActionItem(String title, int imageId, int id) {
		this.title = title;
		this.imageId = imageId;
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public int getImageId() {
		return imageId;
	}

	public int getId() {
		return id;
	}
}
