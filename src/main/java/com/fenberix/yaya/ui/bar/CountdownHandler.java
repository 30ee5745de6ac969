/*
 * Handler that, for each message, passes the detail screen's shared countdownSeconds to
 * onRecordTick and then lowers that counter by one, so 60 is reported before 59.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final TopicSubjectDetail detail;

    CountdownHandler(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void handleMessage(Message msg) {
        this.detail.onRecordTick(this.detail.countdownSeconds);
        this.detail.countdownSeconds = this.detail.countdownSeconds - 1;
    }
}
