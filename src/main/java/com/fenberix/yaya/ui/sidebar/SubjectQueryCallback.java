package com.fenberix.yaya.ui.sidebar;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

/**
 * Posts non-empty responses to the activity's handler as message 0; empty or null ones (a failed
 * request) as message 1, which ends the refresh.
 */
class SubjectQueryCallback implements UploadResultListener {
    final SubjectQueryThread thread;
    SubjectQueryCallback(SubjectQueryThread thread) {
        this.thread = thread;
    }
    @Override
    public void notify(int responseCode, String responseMessage) {
        if (responseMessage != null && !responseMessage.equals("")) {
            Log.d("PersonalDynamicActivity1", "设置帖子详情......." + responseCode+"1:"+responseMessage);
            Message message = Message.obtain();
            message.what = 0;
            message.obj = responseMessage;
            thread.activity.handler.sendMessage(message);
        } else {
            thread.activity.handler.sendEmptyMessage(1);
        }
    }
}
