/*
 * Runs on the Timer's background thread and only posts message 1 to recordHandler, so the
 * countdown update itself runs on that handler's thread.
 */
package com.fenberix.yaya.ui.sidebar;

import java.util.TimerTask;

class ReportCountdownTask extends TimerTask {
    final ReportActivity activity;
    ReportCountdownTask(ReportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.recordHandler.sendEmptyMessage(1);
    }
}
