/*
 * Turns the hot-subject query reply into a handler message for TopicSubjectHeadView. Any non-empty
 * body becomes message 3, and an empty or null body becomes message 0. The result code is not
 * checked.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;

import com.fenberix.yaya.network.http.UploadResultListener;

class TopicSubjectQueryCallback implements UploadResultListener {

    final TopicSubjectQueryThread requestThread;

    TopicSubjectQueryCallback(final TopicSubjectQueryThread thread) {
        this.requestThread = thread;
    }

    @Override
    public void notify(int result, String resultStr) {
        if ((resultStr != null) && (!resultStr.equals(""))) {
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = resultStr;
            this.requestThread.headView.handler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 0;
            this.requestThread.headView.handler.sendMessage(msg);
        }
    }
}
