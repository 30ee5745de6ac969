/*
 * Runs on the Timer's thread and only sends message 1 to playHandler, so the work it triggers runs
 * on that handler's thread.
 */
package com.fenberix.yaya.ui.yayaline;

import java.util.TimerTask;

class PostVoiceTimerTask extends TimerTask {

    final PostVoiceActivity activity;

    PostVoiceTimerTask(PostVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playHandler.sendEmptyMessage(1);
    }
}
