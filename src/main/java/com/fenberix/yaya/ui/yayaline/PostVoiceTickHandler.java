/*
 * Each message advances the wave animation one frame and re-posts itself 300 ms later, so one
 * message keeps the animation running until its messages are removed.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Handler;
import android.os.Message;

class PostVoiceTickHandler extends Handler {
    final PostVoiceActivity activity;

    PostVoiceTickHandler(PostVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.advanceWaveFrame();
        sendEmptyMessageDelayed(0, 300);
    }
}
