/*
 * Handler that tidies the recording UI when a message arrives: it stops the detail screen's signal
 * animation and countdown and hides the record state layout.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RecordStopHandler extends Handler {
    final TopicSubjectDetail detail;

    RecordStopHandler(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.detail.stopSignalAnimation();
        this.detail.stopCountdown();
        this.detail.recordStateLayout.setVisibility(View.GONE);
    }
}
