/*
 * Receives the result of a room background image download. On success it hands the saved file path
 * to the activity's message handler as message 23, and that case decodes the image and applies it.
 * Progress callbacks are ignored.
 */
package com.fenberix.yaya.ui.room.star;

import android.os.Message;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.utils.FileUtil;

class GiftBackgroundDownloadListener implements OnDownloadListener {
	final StarRoomHandler handler;

	GiftBackgroundDownloadListener(StarRoomHandler handler) {
		this.handler = handler;
	}

	public void onDownloadProgress(String url, int progress, int downloadId, int transRate) {

	}

	public void onDownloadFinished(int status, String url,
			String filePath, int downloadId) {

		// Only success, status 1, is shown, through case 23. A failed file is deleted and nothing is
		// retried.
		if (status == 1) {
			Message message = this.handler.activity.messageHandler
					.obtainMessage(23);
			message.obj = filePath;
			message.sendToTarget();
		}else{
			FileUtil.deleteDownloadFile(filePath);
		}
	}
}
