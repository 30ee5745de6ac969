/*
 * Turns the feedback page query result into a handler message. A non-null body with any result
 * code other than 1 becomes message 1 carrying the JSON. Everything else becomes message 0.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

/**
 *
 * @Title: FeedbackListQueryCallback.java
 * @Description: 问题反馈查询
 */
class FeedbackListQueryCallback implements UploadResultListener {

    final YayaFeedbackListActivity activity;

    FeedbackListQueryCallback(final YayaFeedbackListActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void notify(int result, String resultStr) {
        Log.d(this.activity.TAG, "GetTopicSubjectReq result:" + result + ",resultStr:" + resultStr);
        // Once the activity's handler is null, nothing is posted and the reply is dropped.
        if (activity.handler != null) {
            if ((result != 1) && (resultStr != null)) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = resultStr;
                activity.handler.sendMessage(msg);
            } else {
                Message msg = Message.obtain();
                msg.what = 0;
                activity.handler.sendMessage(msg);
            }
        }
    }
}
