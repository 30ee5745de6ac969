/*
 * Turns the result of a circle-subjects request into a message on the handler of a
 * YayaLineTabFragment or a YayaLineMainPage, whichever was passed to the constructor. A success
 * code posts what 0 with the raw result string, and any other code posts what -1.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;

class CircleSubjectsCallback implements UploadResultListener {

    final YayaLineTabFragment owner;

    final YayaLineMainPage page;

    CircleSubjectsCallback(YayaLineTabFragment yaya) {
        owner = yaya;
        page = null;
    }

    CircleSubjectsCallback(YayaLineMainPage page) {
        owner = null;
        this.page = page;
    }

    @Override
    public void notify(int code, String result) {
        if (owner != null) Log.d("TEST", "insc:"+String.valueOf(owner.incSelf));
        // Each constructor leaves the other owner null, so exactly one handler source exists. The
        // fragment nulls its handler in onDestroy, so a result that arrives later is dropped.
        Handler handler = owner != null ? owner.handler : page.handler;
        if (handler != null) {
            if (code == AppConstants.CODE_SUCCESS) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = result;
                handler.sendMessage(message);
            } else {
                handler.sendEmptyMessage(-1);
            }
        }
    }

}
