/*
 * ViewPager that treats an IllegalArgumentException, thrown while deciding whether to intercept a
 * touch, as not intercepting, so the event passes on to the child view.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 装可缩放图片(PhotoView)的ViewPager: 多指缩放时ViewPager拦截触摸会因手指序号失效抛异常, 这里忽略该异常
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
