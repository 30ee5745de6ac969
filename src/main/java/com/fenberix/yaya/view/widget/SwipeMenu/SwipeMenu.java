/*
 * An ordered list of menu items plus the context used to build them. Items keep the order in which
 * they were added.
 */
package com.fenberix.yaya.view.widget.SwipeMenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表一行向左滑出的菜单, 由若干菜单项从左到右排列
 */
public class SwipeMenu {

	private final Context context;
	private final List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

	public SwipeMenu(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		// Returns the backing list itself, not a copy.
		return menuItems;
	}
}
