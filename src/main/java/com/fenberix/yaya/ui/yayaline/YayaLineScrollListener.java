/*
 * Turns list scrolling into EventBus scroll-direction events. It compares the first visible row
 * with its value from the previous callback and uses the last reported scroll state.
 */
package com.fenberix.yaya.ui.yayaline;

import android.widget.AbsListView;

import com.fenberix.yaya.logic.model.EventMsg;

import de.greenrobot.event.EventBus;

public class YayaLineScrollListener implements AbsListView.OnScrollListener {

	int lastFirstVisibleItem = 0;
	int scrollState = 0;

	@Override
	public void onScrollStateChanged(AbsListView v, int status) {
		scrollState = status;
	}

	@Override
	public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A first visible row of 0 posts a scroll-up event on every onScroll call, whatever the
		// state.
		if (firstVisibleItem == 0) {
			EventMsg eventMsg = new EventMsg(EventMsg.MSG_YAYALINE_SCROLL_UP);
			EventBus.getDefault().post(eventMsg);
		}

		if (firstVisibleItem > 0) {

			// Below the top, a direction event is posted only while flinging; for example, a move
			// from first row 3 to 5 during a fling posts scroll-down, and a move from 5 to 3 posts
			// scroll-up.
			if (firstVisibleItem > lastFirstVisibleItem && (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)) {
				EventMsg eventMsg = new EventMsg(EventMsg.MSG_YAYALINE_SCROLL_DOWN);
				EventBus.getDefault().post(eventMsg);
			}
			if (firstVisibleItem < lastFirstVisibleItem && (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)) {
				EventMsg eventMsg = new EventMsg(EventMsg.MSG_YAYALINE_SCROLL_UP);
				EventBus.getDefault().post(eventMsg);
			}

		}
		// This is stored after each call so that the next callback compares against it.
		lastFirstVisibleItem = firstVisibleItem;

	}

}
