/*
 * Each message passes the activity's remaining seconds to onRecordCountdown and then decrements
 * them. It runs on the looper of the thread that created the handler.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;

class ReportCountdownHandler extends Handler {
    final ReportActivity activity;
    ReportCountdownHandler(ReportActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        activity.onRecordCountdown(activity.recordSeconds);
        activity.recordSeconds --;
    }
}
