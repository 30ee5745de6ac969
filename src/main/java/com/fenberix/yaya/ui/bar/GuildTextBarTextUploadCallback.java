/*
 * Relays the result of publishing the post text to the activity's handler. It clears posting,
 * passes the raw result code as msg.what and the response body as msg.obj.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class GuildTextBarTextUploadCallback implements UploadResultListener {

    final GuildTextBarActivity activity;

    GuildTextBarTextUploadCallback(final GuildTextBarActivity textBarActivity) {
        this.activity = textBarActivity;
    }

    @Override
    public void notify(final int result, final String resultStr) {
        Log.d("GuildTextBarActivity", "uploadTextReq result:" + result + ",resultStr:" + resultStr);
        activity.posting = false;
        // No message is sent once the handler has been released.
        if (activity.handler != null) {
            Message msg = Message.obtain();
            msg.what = result;
            msg.obj = resultStr;
            activity.handler.sendMessage(msg);
        }
    }
}
