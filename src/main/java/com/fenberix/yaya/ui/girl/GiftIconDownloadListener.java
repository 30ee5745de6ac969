/*
 * Handles the end of the cartoon zip download started by the gift dynamic handler. On success it
 * unpacks the zip; on failure it drops the cartoon and deletes the downloaded file. Either way it
 * posts code 10 again to rerun the replay checks.
 */
package com.fenberix.yaya.ui.girl;

import android.os.Message;
import android.util.Log;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.GiftRecord;
import com.fenberix.yaya.view.widget.anipng.archive.GiftUnpacker;

/**
 * 礼物压缩包下载监听：下载结束后重新发送回放消息
 */
class GiftIconDownloadListener implements OnDownloadListener {
	final GiftDynamicHandler dynamicHandler;
	final GiftRecord giftRecord;

	GiftIconDownloadListener(GiftDynamicHandler dynamicHandler, GiftRecord giftRecord) {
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
		switch(downloadState){
		// State 1 counts as success; every other state takes the failure branch.
		case 1:
			GiftUnpacker.unpack(filePath);
			dynamicHandler.giftDynamic.retryCount--;
			Log.d("GiftDynamic", "礼物icon下载成功："+filePath);
			break;
		default :
			dynamicHandler.giftDynamic.retryCount--;
			// Clearing the cartoon URL makes the reposted code 10 take the small icon branch
			// instead of retrying the zip.
			giftRecord.setCartoonUrl("");
			Log.d("GiftDynamic", "礼物icon下载失败："+filePath);
			FileUtil.deleteDownloadFile(filePath);
			break;
		}
		
		Message message = dynamicHandler.giftDynamic.handler.obtainMessage();
		message.what = 10;
		message.obj = giftRecord;
		dynamicHandler.giftDynamic.handler.sendMessage(message);
		
	}
	
}
