/*
 * Opens the tapped show's room. It posts a hide event for the floating room window with that room
 * id and a close event for its icon, then launches the room through IntentLauncher.
 */
package com.fenberix.yaya.ui.firstpage;

import android.view.View;

import com.fenberix.yaya.ui.adapter.LiveRoomAdapter;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindow;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindowIcon;
import com.fenberix.yaya.util.IntentLauncher;

class LiveRecommendTabItemClickListener implements LiveRoomAdapter.OnItemClickListener {
    final LiveRecommendTabFragment fragment;

    LiveRecommendTabItemClickListener(LiveRecommendTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Skips taps on a null list or on positions past its end. For example, with 4 items,
        // position 4 gives 4 < 5 and returns.
        if (fragment.dataList == null || fragment.dataList.size() < position + 1) {
            return;
        }
        RoomFloatWindow.postHideEvent(fragment.dataList.get(position).getRoomId());
        RoomFloatWindowIcon.postCloseEvent();
        IntentLauncher.openLiveRoom(fragment.getActivity(), fragment.dataList.get(position).getRoomId());
    }
}
