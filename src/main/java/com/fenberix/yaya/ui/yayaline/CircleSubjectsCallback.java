package com.fenberix.yaya.ui.yayaline;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;

class CircleSubjectsCallback implements UploadResultListener {

    final YayaLineTabFragment owner;

    CircleSubjectsCallback(YayaLineTabFragment yaya) {
        owner = yaya;
    }

    @Override
    public void notify(int code, String result) {
        Log.d("TEST", "insc:"+String.valueOf(owner.incSelf));
        // A null handler means the fragment was destroyed, so the result is discarded.
        if (owner.handler != null) {
            if (code == AppConstants.CODE_SUCCESS) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = result;
                owner.handler.sendMessage(message);
            } else {
                // Any non-success code becomes message -1, which shows the retry state.
                owner.handler.sendEmptyMessage(-1);
            }
        }
    }

}
