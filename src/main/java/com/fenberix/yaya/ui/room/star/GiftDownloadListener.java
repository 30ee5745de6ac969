/*
 * On success, status 1, passes the downloaded file path to the activity's messageHandler as
 * message 23. Any other status deletes the file at filePath.
 */
package com.fenberix.yaya.ui.room.star;

import android.os.Message;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.utils.FileUtil;

/**
 * Tells the activity about the finished background picture download; progress is ignored.
 */
class GiftDownloadListener implements OnDownloadListener {
    final LiveStarRoomActivity1 activity;

    GiftDownloadListener(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadProgress(String url, int progress, int downloadId, int transRate) {

    }

    @Override
    public void onDownloadFinished(int status, String url, String filePath, int downloadId) {
        // Only status 1 counts as success. Every other value is treated as a failure and its file
        // is removed.
        if (status == 1) {
            Message message = activity.messageHandler.obtainMessage(23);
            message.obj = filePath;
            message.sendToTarget();
        } else {
            FileUtil.deleteDownloadFile(filePath);
        }
    }
}
