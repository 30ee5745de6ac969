/*
 * Turns the result of a topic-subject request into a message for the star concert activity's
 * handler, which then updates the UI on its own thread.
 */
package com.fenberix.yaya.ui.exercise;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

/**
 * 获取话题主题请求网络监听
 */
class StarConcertUploadListener implements UploadResultListener {

    final StarConcertBeforeActivity activity;

    StarConcertUploadListener(StarConcertBeforeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notify(int resultCode, String resultStr) {
        Log.d("StarConcertBeforeActivity", "GetTopicSubjectReq result:" + resultCode + ",resultStr:" + resultStr);
        // Result code 1 or a null body is posted as message 0, meaning failure. Any other code
        // that comes with a body becomes message 1 carrying the raw JSON.
        if (resultCode == 1 || resultStr == null) {
            Message msg = Message.obtain();
            msg.what = 0;
            activity.handler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = resultStr;
            activity.handler.sendMessage(msg);
        }
    }

}
