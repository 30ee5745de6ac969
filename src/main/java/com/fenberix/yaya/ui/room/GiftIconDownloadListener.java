/*
 * Handles the finished download of a gift's icon package. Status 1 unpacks the downloaded file.
 * Any other status clears the notification's cartoon URL and deletes the file. Both paths
 * decrement giftRetryCount and log the outcome. Afterwards, EventBus message 1021 is posted with
 * the notification.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.view.widget.anipng.archive.GiftUnpacker;

import com.fenberix.yaya.util.log.Logger;

import de.greenrobot.event.EventBus;

class GiftIconDownloadListener implements OnDownloadListener {
	final LiveRoomActivity activity;
	final UserGiveGiftNotify notify;

	GiftIconDownloadListener(LiveRoomActivity activity, UserGiveGiftNotify notify) {
		this.activity = activity;
		this.notify = notify;
	}

	public void onDownloadProgress(String url, int progress, int downloadId, int transRate) {
	}

	public void onDownloadFinished(int status, String url, String filePath, int downloadId) {
		switch (status) {
		default:
			activity.giftRetryCount--;
			// This clears the URL on the same notification object that message 1021 carries below.
			notify.setCartoonUrl("");
			Logger.log(LiveRoomActivity.TAG, (new StringBuilder()).append("礼物icon下载失败：").append(filePath).toString());
			FileUtil.deleteDownloadFile(filePath);
			break;
		case 1:
			GiftUnpacker.unpack(filePath);
			activity.giftRetryCount--;
			Logger.log(LiveRoomActivity.TAG, (new StringBuilder()).append("礼物icon下载成功：").append(filePath).toString());
			break;
		}
		// The message is posted after the switch on both paths, so subscribers always get the
		// notification, whether the download succeeded or failed.
		EventMessage eventmessage = new EventMessage();
		eventmessage.setWhat(1021);
		eventmessage.setObj(notify);
		EventBus.getDefault().post(eventmessage);
	}
}
