/*
 * ListView that, on each touch-down seen in onInterceptTouchEvent, asks its parent chain not to
 * intercept, so the list itself scrolls instead of an enclosing scroller.
 */
package com.fenberix.yaya.view.widget.luckylottery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 幸运抽奖的中奖记录列表, 放在ScrollView里, 手指在列表上滑动时由列表自己滚动
 */
public class LuckyLotteryRecordListView extends ListView {

	public LuckyLotteryRecordListView(Context context) {
		super(context);
	}

	public LuckyLotteryRecordListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LuckyLotteryRecordListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// The request holds for the current gesture only; the framework clears it when a
			// gesture ends or a new one starts.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}
}
