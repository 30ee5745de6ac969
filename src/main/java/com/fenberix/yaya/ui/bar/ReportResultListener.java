/*
 * Callback for the report request that routes the outcome to the detail screen's
 * topicMessageHandler, reached through the ReportDialogListener that created it. Result 1 sends an
 * empty -1 message, shown as a network error; any other result sends what=6 with the response text
 * for parsing.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;

import com.fenberix.yaya.network.http.UploadResultListener;

class ReportResultListener implements UploadResultListener {
    final ReportDialogListener reportListener;

    ReportResultListener(ReportDialogListener reportListener) {
        this.reportListener = reportListener;
    }

    public void notify(int result, String resultStr) {
        if (this.reportListener.detail.topicMessageHandler != null) {
            if (result == 1) {
                this.reportListener.detail.topicMessageHandler.sendEmptyMessage(-1);
            } else {
                Message message = Message.obtain();
                message.what = 6;
                message.obj = resultStr;
                this.reportListener.detail.topicMessageHandler.sendMessage(message);
            }
        }

    }
}
