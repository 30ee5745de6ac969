/*
 * Download callback for a gift's small picture: when the download ends, it lowers the message
 * screen's pending-download count and posts message code 17, which GiftLoadHandler handles by
 * showing the gift.
 */
package com.fenberix.yaya.ui;

import android.os.Message;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;

// 礼物小图下载完成回调
class GiftCartoonDownloadListener implements OnDownloadListener {

    final GiftLoadHandler handler;

    final QueryItemInfo queryItemInfo;

    GiftCartoonDownloadListener(GiftLoadHandler handler, QueryItemInfo queryItemInfo) {
        this.handler = handler;
        this.queryItemInfo = queryItemInfo;
    }

    @Override
    public void onDownloadProgress(String id, int completeLength, int totalLength, int speed) {
    }

    @Override
    public void onDownloadFinished(int resultCode, String id, String savePath, int progress) {
        // 图片队列随着请求的发送和接收进行增加和减少
        handler.activity.pageIndex--;
        Message tMsg = handler.activity.mainHandler.obtainMessage();
        tMsg.what = 17;
        tMsg.obj = queryItemInfo;
        handler.activity.mainHandler.sendMessage(tMsg);
    }
}
