/*
 * Passes the result of publishing a subject to the text-post activity's handler. On success it
 * sends message 200 with the parsed PublishSubjectResp in obj; otherwise it sends message 300. If
 * the handler is null it does nothing.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectResp;

class PublishSubjectUploadListener implements UploadResultListener {

    final PostTextActivity activity;

    PublishSubjectUploadListener(PostTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notify(int resultCode, String responseJson) {
        PublishSubjectResp publishSubjectResp = null;

        // If the JSON is malformed, publishSubjectResp stays null, so a success message can still
        // carry a null obj that the handler has to accept.
        try {
            Gson gson = new Gson();
            publishSubjectResp = gson.fromJson(responseJson,
                    PublishSubjectResp.class);
        } catch (JsonSyntaxException ex) {

        }

        if (activity.handler != null) {
            if (resultCode == AppConstants.CODE_SUCCESS) {
                Message msg = Message.obtain();
                msg.what = 200;
                msg.obj = publishSubjectResp;
                activity.handler.sendMessage(msg);
            } else {
                activity.handler.sendEmptyMessage(300);
            }

        }
    }
}
