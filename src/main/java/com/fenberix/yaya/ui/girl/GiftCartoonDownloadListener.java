/*
 * Receives the end of the small icon image download started by the gift dynamic handler, then
 * posts the display message 17 for the same record.
 */
package com.fenberix.yaya.ui.girl;

import android.os.Message;
import android.util.Log;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.yaya.network.tlv2.packet.girl.GiftRecord;

/**
 * 礼物图标下载监听：下载结束后发送展示消息
 */
class GiftCartoonDownloadListener implements OnDownloadListener {
	
	final GiftDynamicHandler dynamicHandler;
	final GiftRecord giftRecord;

	GiftCartoonDownloadListener(GiftDynamicHandler dynamicHandler, GiftRecord giftRecord) {
		this.dynamicHandler = dynamicHandler;
		this.giftRecord = giftRecord;
	}
	
	@Override
	public void onDownloadProgress(String url, int downloadSize, int totalSize,
			int percent) {
	}

	@Override
	public void onDownloadFinished(int downloadState, String url,
			String filePath, int errorCode) {
		Log.d("GiftDynamic", "下载状态："+downloadState);
		// Undoes the retry increment made before the download. Code 17 is posted whatever
		// downloadState is, so display goes ahead with whatever file exists.
		dynamicHandler.giftDynamic.retryCount--;
		Message message = dynamicHandler.giftDynamic.handler.obtainMessage();
		message.what = 17;
		message.obj = giftRecord;
		dynamicHandler.giftDynamic.handler.sendMessage(message);
	}
	
}
