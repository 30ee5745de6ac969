package com.fenberix.yaya.ui.room.star.adapter;

import android.util.Log;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.utils.FileUtil;

class GiftIconDownloadListener implements OnDownloadListener {

    final StarChatMsgAdapter adapter;

    GiftIconDownloadListener(StarChatMsgAdapter adapter) {
        this.adapter = adapter;
    }

    public void onDownloadProgress(String url, int progress, int downloadId, int transRate) {
    }

    /**
     * Result 1 counts as success; any other value is a failure. Both paths release the path
     * so the download cap frees a slot and a failed icon is retried.
     */
    public void onDownloadFinished(int result, String url, String filePath, int downloadId) {
        adapter.loadingPaths.remove(filePath);
        switch (result) {
        case 1:
            Log.d("StarChatMsgAdapter", "礼物icon下载成功：" + filePath);
            adapter.refreshHandler.obtainMessage().sendToTarget();
            break;
        default:
            Log.d("StarChatMsgAdapter", "礼物icon下载失败：" + filePath);
            // The failed file is removed so a partial file is not later taken as cached.
            FileUtil.deleteDownloadFile(filePath);
            break;
        }
    }
}
