/*
 * Handles the title bar's left button. If redirectToLoginIfNeeded returns true, the click stops
 * there. Otherwise it opens LiveRoomListActivity with the localized history title and type "1" as
 * extras. It logs StatEvents.eventCode3 only after that start, so redirected clicks aren't
 * counted.
 */
package com.fenberix.yaya.ui.firstpage;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.ui.room.LiveRoomListActivity;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.view.widget.MyTitlebarView.TitlebarLeftClickListener;

class HistoryClickListener implements TitlebarLeftClickListener {
    final MainTabLiveRoomActivity activity;

    HistoryClickListener(MainTabLiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view) {
        if (YayaApplication.redirectToLoginIfNeeded(activity.getContext())) {
            return;
        }
        Intent intent = new Intent(activity.getContext(), LiveRoomListActivity.class);
        intent.putExtra("title", activity.getString(R.string.history));
        intent.putExtra("type", "1");
        activity.startActivity(intent);
        StatEvents.logEvent(activity.getContext(), StatEvents.eventCode3);
    }
}
