/*
 * Receives the result of a reply upload or publish request and only logs the result code and text
 * under the owning ReplyListAdapter's tag.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;

import com.fenberix.yaya.network.http.UploadResultListener;

class PublishReplyListener implements UploadResultListener {
    final ReplyListAdapter owner;

    PublishReplyListener(ReplyListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void notify(int result, String resultStr) {
        Log.d(owner.tag, "publishReplyPraiseReq result:" + result + ",resultStr:" + resultStr);
    }
}
