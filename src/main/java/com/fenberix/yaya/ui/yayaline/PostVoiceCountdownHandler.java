/*
 * Each message shows the current countdownSeconds, then decrements it, so the first tick shows the
 * starting value. The handler does not reschedule itself.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Handler;
import android.os.Message;

class PostVoiceCountdownHandler extends Handler {
    final PostVoiceActivity activity;

    PostVoiceCountdownHandler(PostVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateCountdown(activity.countdownSeconds);
        activity.countdownSeconds--;
    }
}
