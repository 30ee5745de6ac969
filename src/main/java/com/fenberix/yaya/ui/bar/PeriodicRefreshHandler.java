/*
 * Handler that updates the detail screen's signal icon and queues itself again 300 ms later, so
 * one message starts a repeating loop.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Handler;
import android.os.Message;

class PeriodicRefreshHandler extends Handler {
    final TopicSubjectDetail detail;

    PeriodicRefreshHandler(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void handleMessage(Message msg) {
        this.detail.updateSignalIcon();
        this.sendEmptyMessageDelayed(0, 300L);
    }
}
