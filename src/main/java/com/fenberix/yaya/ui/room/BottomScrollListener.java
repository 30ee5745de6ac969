/*
 * Keeps the chat fragment's autoScroll flag in step with where the user has scrolled, checking
 * only when scrolling comes to rest.
 */
package com.fenberix.yaya.ui.room;

import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

class BottomScrollListener extends RecyclerView.OnScrollListener {
	
	final RoomChatFragment owner;
	
	BottomScrollListener(RoomChatFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// 判断下拉到底部时，自动加载消息到列表
		switch (newState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Example: with 20 items, autoScroll becomes true only when item 19 is completely on
			// screen; a partly cut-off last row counts as not at the bottom.
			if (owner.layoutManager.findLastCompletelyVisibleItemPosition() == owner.layoutManager.getItemCount() - 1) {
				owner.autoScroll = true;
			} else {
				owner.autoScroll = false;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
	}
}
