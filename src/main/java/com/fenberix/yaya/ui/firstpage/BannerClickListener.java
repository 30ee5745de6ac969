package com.fenberix.yaya.ui.firstpage;

import android.view.View;

import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindow;
import com.fenberix.yaya.ui.room.floatwindow.RoomFloatWindowIcon;
import com.fenberix.yaya.util.IntentLauncher;

class BannerClickListener implements View.OnClickListener {
    final BannerFragment fragment;
    BannerClickListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Does nothing until a headline with a room id has loaded. When it has, it hides the floating
        // room window and closes its icon before opening the room.
        if (fragment.headlineInfo != null && fragment.headlineInfo.getRoomId() != null) {
            RoomFloatWindow.postHideEvent(fragment.headlineInfo.getRoomId());
            RoomFloatWindowIcon.postCloseEvent();
            // getRoomId was checked for null above, since the card binding treats a null room id
            // as possible.
            IntentLauncher.openLiveRoom(fragment.getActivity(), fragment.headlineInfo.getRoomId().longValue());
        }
    }
}
