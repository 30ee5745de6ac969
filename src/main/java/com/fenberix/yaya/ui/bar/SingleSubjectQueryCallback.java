/*
 * Forwards a successful single-subject lookup to the feedback list as message 2, carrying the JSON
 * body.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;

class SingleSubjectQueryCallback implements UploadResultListener {

    final SingleSubjectQueryRunnable requestRunnable;

    SingleSubjectQueryCallback(final SingleSubjectQueryRunnable runnable) {
        this.requestRunnable = runnable;
    }

    @Override
    public void notify(int result, String resultStr) {
        Log.d(this.requestRunnable.activity.TAG, "result:" + result + "::" + resultStr);
        // Empty, null or non-success replies are dropped without a message, so the list keeps its
        // old row and selectedPosition stays set.
        if ((this.requestRunnable.activity.handler != null) && (resultStr != null) && (!resultStr.equals("")) && (result == AppConstants.CODE_SUCCESS.longValue())) {
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = resultStr;
            this.requestRunnable.activity.handler.sendMessage(msg);
        }
    }
}
