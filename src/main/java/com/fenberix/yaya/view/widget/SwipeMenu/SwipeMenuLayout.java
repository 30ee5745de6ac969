/*
 * One list row with the content filling the row width and a horizontal strip of icon views placed
 * just past its right edge. Scrolling the row left, from scrollX 0 (closed) up to the total item
 * width (fully open), reveals the menu. SwipeMenuListView drives a drag by calling onSwipeStart,
 * then swipe for each move, then onSwipeEnd. A Scroller animates the open and close. Menu clicks
 * go to the list's listener together with the row position and item index.
 */
package com.fenberix.yaya.view.widget.SwipeMenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.List;

/**
 * 列表的一行: 内容占满一行, 菜单排在内容右边(平时在可见区域外), 向左滚动把菜单露出来
 */
class SwipeMenuLayout extends ViewGroup implements View.OnClickListener {

	private View contentView;
	private final LinearLayout menuView;
	private final SwipeMenu menu;
	private final SwipeMenuListView listView;
	private final Scroller scroller;
	private int position;
	/**
	 * The scroll offset captured at drag start. Each swipe call is measured from it.
	 */
	private int startScrollX;

	SwipeMenuLayout(View contentView, SwipeMenu menu, SwipeMenuListView listView) {
		super(contentView.getContext());
		Context context = contentView.getContext();
		this.menu = menu;
		this.listView = listView;
		scroller = new Scroller(context);
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		menuView = new LinearLayout(context);
		List<SwipeMenuItem> items = menu.getMenuItems();
		for (int i = 0; i < items.size(); i++) {
			SwipeMenuItem item = items.get(i);
			ImageView itemView = new ImageView(context);
			// The item index becomes the view id, which onClick reports as the menu index.
			itemView.setId(i);
			itemView.setScaleType(ImageView.ScaleType.CENTER);
			itemView.setBackgroundDrawable(item.getBackground());
			itemView.setImageDrawable(item.getIcon());
			itemView.setOnClickListener(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER_VERTICAL;
			menuView.addView(itemView, params);
		}
		// Content is added first, at index 0, ahead of the menu strip.
		setContentView(contentView);
		addView(menuView);
	}

	View getContentView() {
		return contentView;
	}

	void setContentView(View view) {
		// Only a different view is swapped in. When the adapter returns the same convertView,
		// nothing changes.
		if (contentView != view) {
			if (contentView != null) {
				removeView(contentView);
			}
			contentView = view;
			addView(view, 0);
		}
	}

	void setPosition(int position) {
		this.position = position;
	}

	SwipeMenu getMenu() {
		return menu;
	}

	private int getMenuWidth() {
		int width = 0;
		for (SwipeMenuItem item : menu.getMenuItems()) {
			width += item.getWidth();
		}
		return width;
	}

	boolean isOpen() {
		// Any positive offset counts, including a menu only partly dragged out.
		return getScrollX() > 0;
	}

	/**
	 * 开始一次横向拖动
	 */
	void onSwipeStart() {
		// Stops any running animation so it cannot overwrite the drag.
		scroller.forceFinished(true);
		startScrollX = getScrollX();
	}

	/**
	 * 手指横向移动了dx(向右为正)
	 */
	void swipe(float dx) {
		// A positive dx (finger moving right) closes the menu. With a start of 0 and a menu 300
		// wide: dx -120 gives 120, dx -500 clamps to 300, and dx +50 clamps to 0.
		int x = (int) (startScrollX - dx);
		scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
	}

	/**
	 * 松手: 露出超过一半就打开, 否则关上
	 */
	void onSwipeEnd() {
		// Integer half of the width. For a 300 px menu, 151 opens and 150 closes.
		if (getScrollX() > getMenuWidth() / 2) {
			smoothOpenMenu();
		} else {
			smoothCloseMenu();
		}
	}

	void smoothOpenMenu() {
		smoothScrollTo(getMenuWidth());
	}

	void smoothCloseMenu() {
		smoothScrollTo(0);
	}

	void closeMenu() {
		// Jumps shut with no animation. Used when a row is rebound.
		scroller.forceFinished(true);
		scrollTo(0, 0);
	}

	private void smoothScrollTo(int x) {
		// Fixed at 250 ms, whatever the distance.
		scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public void onClick(View view) {
		SwipeMenuListView.OnMenuItemClickListener listener = listView.menuItemClickListener;
		// A listener returning true keeps the menu open. No listener, or false, slides it shut.
		if (listener == null || !listener.onMenuItemClick(position, menu, view.getId())) {
			smoothCloseMenu();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Content is forced to the row width, and its height becomes the row height, which the
		// menu strip then matches.
		contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
		int height = contentView.getMeasuredHeight();
		menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		contentView.layout(0, 0, width, height);
		// The menu begins at x = width, out of view until the row scrolls left.
		menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
	}
}
