/*
 * A vertical ScrollView that declines to intercept any touch landing on the visible area of the
 * registered ScrollLayout. That layout can then handle its horizontal paging, while touches
 * elsewhere scroll vertically as usual.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 内含ScrollLayout的竖向ScrollView: 手指在ScrollLayout上横向翻页时不抢触摸事件
 */
public class ScrollScrollView extends ScrollView {

	/**
	 * While this is null, no touch is exempted from interception.
	 */
	private ScrollLayout scrollLayout;

	public ScrollScrollView(Context context) {
		super(context);
	}

	public ScrollScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollLayout(ScrollLayout scrollLayout) {
		this.scrollLayout = scrollLayout;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (scrollLayout != null && scrollLayout.isShown()) {
			Rect rect = new Rect();
			scrollLayout.getGlobalVisibleRect(rect);
			// The visible rectangle and the raw event point are both in screen coordinates, so the
			// comparison holds whatever the scroll offset.
			if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
