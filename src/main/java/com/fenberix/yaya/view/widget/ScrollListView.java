/*
 * A ListView that measures itself tall enough to show every row, so an outer scroll container does
 * the scrolling.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可嵌在ScrollView中的ListView, 高度撑开显示全部行
 */
public class ScrollListView extends ListView {

	public ScrollListView(Context context) {
		super(context);
	}

	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 不限高度地测量, 让所有行都显示出来
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The top two bits of a MeasureSpec carry the mode. Shifting right by two keeps the size
		// within the remaining bits.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
