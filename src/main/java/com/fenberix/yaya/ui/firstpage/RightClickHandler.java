/*
 * Handles the title bar's right button. A click that redirectToLoginIfNeeded reports as redirected
 * stops there. Otherwise it opens live search through IntentLauncher and then logs
 * StatEvents.eventCode4.
 */
package com.fenberix.yaya.ui.firstpage;

import android.view.View;

import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.view.widget.MyTitlebarView.TitlebarRightClickListener;

class RightClickHandler implements TitlebarRightClickListener {
    final MainTabLiveRoomActivity activity;
    RightClickHandler(MainTabLiveRoomActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRightClick(View view) {
        if (YayaApplication.redirectToLoginIfNeeded(activity.getContext())) {
            return;
        }
        IntentLauncher.openLiveSearch(activity);
        StatEvents.logEvent(activity.getContext(), StatEvents.eventCode4);
    }
}
