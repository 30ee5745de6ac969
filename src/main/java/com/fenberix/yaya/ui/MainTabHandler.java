/*
 * Handles messages for the main tab activity. A what of 0 forwards download progress in arg1 and
 * arg2 to the update dialog. A what of 2 updates the launcher badge and the friend message marker
 * from an Integer count, and any other what does nothing.
 */
package com.fenberix.yaya.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenberix.yaya.util.BadgeUtil;

class MainTabHandler extends Handler {
    final MainTabActivity activity;

    MainTabHandler(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // Progress is dropped when no update dialog exists or the dialog is not showing.
                if (this.activity.updateDialog != null && this.activity.updateDialog.isShowing()) {
                    this.activity.updateDialog.updateProgress(msg.arg1, msg.arg2);
                    return;
                }
                return;
            case 1:
            default:
                return;
            case 2:
                // msg.obj must be an Integer; a null count would fail at the intValue comparison
                // after the badge call.
                Integer msgCount = (Integer) msg.obj;
                BadgeUtil.updateBadge(this.activity, SplashActivity.class, true, String.valueOf(msgCount), true);
                // Only a positive count shows the marker, e.g. 3 shows it with badge "3", while 0
                // or less hides it.
                if (msgCount.intValue() > 0) {
                    this.activity.friendMessageCount.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.activity.friendMessageCount.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
