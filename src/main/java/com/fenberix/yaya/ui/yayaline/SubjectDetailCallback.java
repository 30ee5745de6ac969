/*
 * Forwards the reply to a single-subject query to the fragment's handler as message what 2,
 * carrying the JSON string that SubjectMessageCallback uses to replace one list row.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;

class SubjectDetailCallback implements UploadResultListener {

    final SubjectDetailTask task;

    SubjectDetailCallback(SubjectDetailTask task) {
        this.task = task;
    }

    @Override
    public void notify(int code, String result) {
        // Null or empty replies and failure codes are dropped without any message, as is any reply
        // that arrives after the fragment nulled its handler.
        if (task.fragment.handler != null && result != null && !(result.equals(""))) {
            if (code == AppConstants.CODE_SUCCESS) {
                Message message = Message.obtain();
                message.what = 2;
                message.obj = result;
                task.fragment.handler.sendMessage(message);
            }
        }

    }

}
