/*
 * Forwards a non-empty topic-subject response to the star concert handler as message 2, which
 * replaces the selected subject.
 */
package com.fenberix.yaya.ui.exercise;

import android.os.Message;

import com.fenberix.yaya.network.http.UploadResultListener;

class StarConcertUploadResultListener implements UploadResultListener {
    
    final StarConcertUploadThread thread;
    
    StarConcertUploadResultListener(StarConcertUploadThread thread) {
        this.thread = thread;
    }
    
    @Override
    public void notify(int resultCode, String resultStr) {
        // A null or empty result posts nothing, and the result code is not checked.
        if (resultStr != null && !resultStr.equals("")) {
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = resultStr;
            thread.activity.handler.sendMessage(msg);
        }
    }

}
