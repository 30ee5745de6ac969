/*
 * Callback for publishing a reply: it logs the outcome and posts to topicMessageHandler when
 * present. Result 1 becomes what=-1, shown by TopicMessageHandler as a network error; any other
 * result becomes what=2 carrying the response text for parsing.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class PublishReplyResultListener implements UploadResultListener {
    final TopicSubjectDetail detail;

    PublishReplyResultListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void notify(int result, String resultStr) {
        Log.d("TopicSubjectDetil", "onPublishSubjectReplyReqAsync result:" + result + ",resultStr:" + resultStr);
        if (this.detail.topicMessageHandler != null) {
            Message message = Message.obtain();
            if (result == 1) {
                message.what = -1;
            } else {
                message.what = 2;
                message.obj = resultStr;
            }

            this.detail.topicMessageHandler.sendMessage(message);
        }

    }
}
