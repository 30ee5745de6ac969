/*
 * Opens the tapped show's room. It posts a hide event for the floating room window with that room
 * id and a close event for its icon, then launches the room through IntentLauncher. The position
 * indexes fragment.dataList directly.
 */
package com.fenberix.yaya.ui.firstpage;

import android.view.View;

import com.fenberix.yaya.ui.adapter.LiveRoomAdapterV2;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindow;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindowIcon;
import com.fenberix.yaya.util.IntentLauncher;

class LiveRecommendItemClickListener implements LiveRoomAdapterV2.OnCardClickListener {
    final LiveRecommendFragment fragment;

    LiveRecommendItemClickListener(LiveRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        RoomFloatWindow.postHideEvent(fragment.dataList.get(position).getRoomId());
        RoomFloatWindowIcon.postCloseEvent();
        IntentLauncher.openLiveRoom(fragment.getActivity(), fragment.dataList.get(position).getRoomId());
    }
}
