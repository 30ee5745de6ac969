package com.fenberix.yaya.ui.room.star;

import android.os.Message;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;

/**
 * Finishes a gift icon download. It always frees a runningDownloads slot and posts 17, even on failure.
 * Case 17 then shows the gift without an icon if decoding fails.
 */
class GiftDownloadListener2 implements OnDownloadListener {
	final StarRoomHandler handler;
	final UserGiveGiftNotify notify;

	GiftDownloadListener2(StarRoomHandler handler,
			UserGiveGiftNotify notify) {
		this.handler = handler;
		this.notify = notify;
	}

	public void onDownloadProgress(String url, int progress, int downloadId, int transRate) {
	}

	public void onDownloadFinished(int status, String url, String filePath, int downloadId) {
		handler.activity.runningDownloads = (-1 + handler.activity.runningDownloads);
		Message msg = this.handler.activity.messageHandler.obtainMessage();
		msg.what = 17;
		msg.obj = notify;
		this.handler.activity.messageHandler.sendMessage(msg);
	}
}
