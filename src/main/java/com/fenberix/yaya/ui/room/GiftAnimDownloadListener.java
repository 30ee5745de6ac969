/*
 * Handles the end of a gift animation download whatever its status: it decrements the activity's
 * giftRetryCount and posts EventBus message 102 carrying the gift notification, so failed
 * downloads are reported the same way as successful ones. Progress callbacks do nothing.
 */
package com.fenberix.yaya.ui.room;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;

import de.greenrobot.event.EventBus;

class GiftAnimDownloadListener implements OnDownloadListener {
    final LiveRoomActivity activity;
    final UserGiveGiftNotify notify;

    GiftAnimDownloadListener(LiveRoomActivity activity, UserGiveGiftNotify notify) {
        this.activity = activity;
        this.notify = notify;
    }

    public void onDownloadProgress(String url, int progress, int downloadId, int transRate) {
    }

    public void onDownloadFinished(int status, String url, String filePath, int downloadId) {
    	activity.giftRetryCount--;
        EventMessage eventmessage = new EventMessage();
        eventmessage.setWhat(102);
        eventmessage.setObj(notify);
        EventBus.getDefault().post(eventmessage);
    }
}
