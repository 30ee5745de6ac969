/*
 * ScrollView that reports each scroll offset change to one optional ScrollChangeListener, passing
 * itself along with the new and previous x and y.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动位置变化时回调ScrollChangeListener的ScrollView
 */
public class CustomPullRefreshScrollView extends ScrollView {

	public interface ScrollChangeListener {
		void onScrollChanged(CustomPullRefreshScrollView scrollView, int x, int y, int oldX, int oldY);
	}

	private ScrollChangeListener scrollChangeListener;

	public CustomPullRefreshScrollView(Context context) {
		super(context);
	}

	public CustomPullRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomPullRefreshScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollChangeListener(ScrollChangeListener listener) {
		scrollChangeListener = listener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		// super runs first so the ScrollView finishes its own handling before the listener sees
		// the change; x and y are the new offsets, oldX and oldY the previous ones.
		super.onScrollChanged(x, y, oldX, oldY);
		if (scrollChangeListener != null) {
			scrollChangeListener.onScrollChanged(this, x, y, oldX, oldY);
		}
	}
}
