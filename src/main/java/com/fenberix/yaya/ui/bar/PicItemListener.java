package com.fenberix.yaya.ui.bar;

import android.os.Handler;
import android.os.Message;

/**
 * Countdown tick on the UI thread: shows the seconds left, then counts down by one.
 */
class PicItemListener extends Handler {
    final GuildVoiceBarActivity activity;

    PicItemListener(GuildVoiceBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateCountdown(activity.countdown);
        activity.countdown--;
    }
}
