/*
 * Forwards the delete-reply result to the activity's handler. Success posts what 4 carrying the
 * reply's list position; any other result posts -1.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;

class ReplyDeleteResultListener implements UploadResultListener {

    final YayaLineSubjectInfoActivity activity;
    final int position;

    ReplyDeleteResultListener(YayaLineSubjectInfoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void notify(int result, String resultStr) {
        Log.d(activity.TAG, "upLoadDelReplyReq result:" + result + ",resultStr:" + resultStr);
        // When the handler is null, the result is dropped with no toast or list change.
        if (activity.handler != null) {
            Message msg;
            if (result == AppConstants.CODE_SUCCESS.longValue()) {
                msg = Message.obtain();
                // SubjectReplyHandler unboxes this Integer to remove the row at that index.
                msg.obj = position;
                msg.what = 4;
                activity.handler.sendMessage(msg);
            } else {
                activity.handler.sendEmptyMessage(-1);
            }
        }
    }
}
