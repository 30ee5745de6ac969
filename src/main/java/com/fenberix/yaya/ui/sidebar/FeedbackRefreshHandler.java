/*
 * Drives a repeating tick: each message advances the activity's voice frame and schedules the next
 * message 300 ms later, so once started the loop keeps running until its queued messages are
 * removed.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;

class FeedbackRefreshHandler extends Handler {

    final YayaFeedbackActivity activity;

    FeedbackRefreshHandler(YayaFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.nextVoiceFrame();
        sendEmptyMessageDelayed(0, 300);
    }

}
