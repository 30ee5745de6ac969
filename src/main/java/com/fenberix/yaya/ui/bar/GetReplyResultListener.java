/*
 * Callback for the reply-list request: it logs the outcome and, when topicMessageHandler exists,
 * forwards the raw response text as a what=1 message, which TopicMessageHandler parses on its own
 * thread.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class GetReplyResultListener implements UploadResultListener {
    final TopicSubjectDetail detail;

    GetReplyResultListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void notify(int result, String resultStr) {
        Log.d("TopicSubjectDetil", "GetSubjectReplyReq result:" + result + ",resultStr:" + resultStr);
        if (this.detail.topicMessageHandler != null) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = resultStr;
            this.detail.topicMessageHandler.sendMessage(message);
        }

    }
}
