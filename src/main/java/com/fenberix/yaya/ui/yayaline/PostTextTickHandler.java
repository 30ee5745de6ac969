/*
 * Each message advances the wave animation one frame and schedules the next in 300 ms, so one
 * message starts a loop that runs until its messages are removed.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Handler;
import android.os.Message;

class PostTextTickHandler extends Handler {

    final PostTextActivity activity;

    PostTextTickHandler(PostTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateWaveFrame();
        sendEmptyMessageDelayed(0, 300);
    }

}
