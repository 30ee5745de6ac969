/*
 * Forwards a single-subject query response to the activity's handler as what 7, but only when the
 * result code is success and the text is non-empty.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;

class SubjectQueryResultListener implements UploadResultListener {

    final SubjectQueryRunnable parent;

    SubjectQueryResultListener(SubjectQueryRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void notify(int result, String resultStr) {
        Log.d(parent.activity.TAG, "result:" + result + "::" + resultStr);
        if (parent.activity.handler != null) {
            // Unlike the other result listeners, a failure here posts no -1 message, so nothing is
            // shown for it.
            if (resultStr != null && !resultStr.equals("") && result == AppConstants.CODE_SUCCESS.longValue()) {
                Message msg = Message.obtain();
                msg.what = 7;
                msg.obj = resultStr;
                parent.activity.handler.sendMessage(msg);
            }
        }
    }
}
