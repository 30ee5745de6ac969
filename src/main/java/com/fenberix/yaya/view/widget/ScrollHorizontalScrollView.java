/*
 * A HorizontalScrollView that will not steal a touch whose screen point falls inside the visible
 * area of the registered ScrollLayout. Such a touch passes through to the layout so it can page
 * sideways, and any other touch is intercepted as usual.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 内含ScrollLayout的横向ScrollView: 手指在ScrollLayout上翻页时不抢触摸事件
 */
public class ScrollHorizontalScrollView extends HorizontalScrollView {

	/**
	 * Null until setScrollLayout is called; while it is null, every touch is intercepted the
	 * normal way.
	 */
	private ScrollLayout scrollLayout;

	public ScrollHorizontalScrollView(Context context) {
		super(context);
	}

	public ScrollHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollLayout(ScrollLayout scrollLayout) {
		this.scrollLayout = scrollLayout;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// A hidden layout never blocks interception.
		if (scrollLayout != null && scrollLayout.isShown()) {
			Rect rect = new Rect();
			scrollLayout.getGlobalVisibleRect(rect);
			// Both the rectangle and getRawX/getRawY are in screen coordinates, so the test holds
			// even when this view is scrolled.
			if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
