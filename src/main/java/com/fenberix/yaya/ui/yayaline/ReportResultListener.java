/*
 * Forwards the report outcome to the activity's handler. Success posts what 6 with the raw
 * response text for SubjectReplyHandler to parse, failure posts -1, and a null handler drops the
 * result.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;

class ReportResultListener implements UploadResultListener {

    final ReportDialogListener parent;

    ReportResultListener(ReportDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void notify(int result, String resultStr) {
        if (parent.activity.handler != null) {
            Message msg;
            if (result == AppConstants.CODE_SUCCESS.longValue()) {
                msg = Message.obtain();
                msg.what = 6;
                msg.obj = resultStr;
                parent.activity.handler.sendMessage(msg);
            } else {
                parent.activity.handler.sendEmptyMessage(-1);
            }
        }
    }
}
