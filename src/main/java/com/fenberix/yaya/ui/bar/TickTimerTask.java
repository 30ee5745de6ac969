/*
 * Timer task that sends message 0 to the detail screen's mainHandler on each run, so the work
 * happens on that handler's thread.
 */
package com.fenberix.yaya.ui.bar;

import java.util.TimerTask;

class TickTimerTask extends TimerTask {
    final TopicSubjectDetail detail;

    TickTimerTask(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void run() {
        this.detail.mainHandler.sendEmptyMessage(0);
    }
}
