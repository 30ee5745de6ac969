package com.fenberix.yaya.ui.room.star;

import android.os.Message;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.utils.FileUtil;

/**
 * Tells the activity about finished gift downloads; progress is ignored.
 */
class GiftDownloadListener implements OnDownloadListener {
    final LiveStarRoomActivity1 activity;

    GiftDownloadListener(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadProgress(String giftId, int percent, int totalLength, int currentLength) {

    }

    @Override
    public void onDownloadFinished(int success, String giftId, String localUrl, int error) {
        // 1 means success. The local path is sent as message 23 to messageHandler, and a failed
        // partial file is deleted.
        if (success == 1) {
            Message message22 = activity.messageHandler.obtainMessage(23);
            message22.obj = localUrl;
            message22.sendToTarget();
        } else {
            FileUtil.deleteDownloadFile(localUrl);
        }
    }
}
