/*
 * Click handler for one card of the first live room adapter: it keeps the bound position and
 * forwards the click with it to the adapter's item listener.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

class LiveRoomItemClickListener implements View.OnClickListener {
    final LiveRoomAdapter adapter;
    final int position;

    LiveRoomItemClickListener(LiveRoomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // 禁止父布局拦截触摸事件
        view.getParent().requestDisallowInterceptTouchEvent(true);
        adapter.listener.onItemClick(view, position);
    }
}
