/*
 * Finishes a gift cartoon zip download started by case 10 of StarRoomHandler. On success it
 * unpacks the zip. On failure it clears the notice's cartoon URL and deletes the file. Either way
 * it frees one runningDownloads slot and reposts the same notice as message 10, so the handler
 * runs its checks again and moves on to the icon step.
 */
package com.fenberix.yaya.ui.room.star;

import android.os.Message;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.view.widget.anipng.archive.GiftUnpacker;

class GiftIconDownloadListener implements OnDownloadListener {
	final StarRoomHandler handler;
	final UserGiveGiftNotify notify;

	GiftIconDownloadListener(StarRoomHandler handler, UserGiveGiftNotify notify) {
		this.handler = handler;
		this.notify = notify;
	}

	public void onDownloadProgress(String path, int progress, int downloadId, int transRate) {
	}

	public void onDownloadFinished(int status, String downloadUrl, String path, int downloadId) {
		switch (status) {
		// Status 1 means success: unpack so needsUnpack is false on the next pass.
		case 1:
			GiftUnpacker.unpack(path);
			handler.activity.runningDownloads = (-1 + handler.activity.runningDownloads);
			Logger.debug("LiveStarRoomActivity1", "礼物icon下载成功：" + path);
			break;
		default:
			handler.activity.runningDownloads = (-1 + handler.activity.runningDownloads);
			// Clearing the URL makes case 10 skip the cartoon branch when the notice comes back,
			// so a failed zip is not fetched again in a loop.
			notify.setCartoonUrl("");
			Logger.debug("LiveStarRoomActivity1", "礼物icon下载失败：" + path);
			FileUtil.deleteDownloadFile(path);
		}

		// Posted in both outcomes, after runningDownloads has been decremented.
		Message message = handler.activity.messageHandler.obtainMessage();
		message.what = 10;
		message.obj = notify;
		handler.activity.messageHandler.sendMessage(message);
	}
}
