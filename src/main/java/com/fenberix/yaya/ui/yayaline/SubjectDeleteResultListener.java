/*
 * Forwards the subject deletion result to the activity's handler. Success posts what 3, after
 * which the handler flags other lists, sets result 28 and finishes; failure posts -1; a null
 * handler drops it.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;

class SubjectDeleteResultListener implements UploadResultListener {

    final YayaLineSubjectInfoActivity activity;

    SubjectDeleteResultListener(YayaLineSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notify(int result, String resultStr) {
        if (activity.handler != null) {
            Message msg;
            if (result == AppConstants.CODE_SUCCESS.longValue()) {
                msg = Message.obtain();
                msg.what = 3;
                msg.obj = resultStr;
                activity.handler.sendMessage(msg);
            } else {
                activity.handler.sendEmptyMessage(-1);
            }
        }
    }
}
