/*
 * Holds one menu entry: a background, an icon and a width in pixels. SwipeMenuLayout uses the
 * width as the item's layout width and sums it to size the whole menu.
 */
package com.fenberix.yaya.view.widget.SwipeMenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 滑出菜单的一项: 背景、图标和宽度(像素)
 */
public class SwipeMenuItem {

	private final Context context;
	private Drawable background;
	private Drawable icon;
	/**
	 * Stays 0 until set, which gives a zero-width item.
	 */
	private int width;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setIcon(int resId) {
		// Resolves the resource right away through the stored context.
		icon = context.getResources().getDrawable(resId);
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}
}
