/*
 * Download callback for a gift's animation archive. Result code 1 unpacks the zip. Any other code
 * clears the gift's cartoon URL and deletes the downloaded file. Either way it lowers the
 * activity's pending-download count and posts message 10, sending the gift back through
 * GiftLoadHandler's load step so the small picture is read or fetched next.
 */
package com.fenberix.yaya.ui;

import android.os.Message;
import android.util.Log;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.view.widget.anipng.archive.GiftUnpacker;

// 礼物动画压缩包下载完成回调
class GiftIconDownloadListener implements OnDownloadListener {

    final GiftLoadHandler handler;

    final QueryItemInfo queryItemInfo;

    GiftIconDownloadListener(GiftLoadHandler handler, QueryItemInfo queryItemInfo) {
        this.handler = handler;
        this.queryItemInfo = queryItemInfo;
    }

    @Override
    public void onDownloadProgress(String id, int completeLength, int totalLength, int speed) {
    }

    @Override
    public void onDownloadFinished(int resultCode, String id, String savePath, int extra) {
        switch (resultCode) {
            // Code 1 is the success case; the archive at savePath is unpacked before the re-post,
            // so the files exist when message 10 is handled again.
            case 1:
            	// 图片队列随着请求的发送和接收进行增加和减少
                GiftUnpacker.unpack(savePath); 
                handler.activity.pageIndex--;
                Log.d(MessageActivity.TAG, "礼物icon下载成功：" + savePath);
                break;
            default:
                // 图片队列随着请求的发送和接收进行增加和减少
                handler.activity.pageIndex--;
                // 置为空值，可以显示其他礼物的小图
                queryItemInfo.setCartoonUrl("");
                Log.d(MessageActivity.TAG, "礼物icon下载失败：" + savePath);
                FileUtil.deleteDownloadFile(savePath);
                break;
        }
        // Posting 10 rather than 17 makes the gift pass through the load step once more before it
        // is shown.
        Message tMsg = handler.activity.mainHandler.obtainMessage();
        tMsg.what = 10;
        tMsg.obj = queryItemInfo;
        handler.activity.mainHandler.sendMessage(tMsg);
    }
}
