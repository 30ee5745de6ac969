package com.fenberix.yaya.ui.room;

import com.fenberix.live.sdk.lib.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;

import de.greenrobot.event.EventBus;

class GiftAnimDownloadListener implements OnDownloadListener {
    final LiveRoomActivity activity;
    final UserGiveGiftNotify notify;

    GiftAnimDownloadListener(LiveRoomActivity liveroomactivity, UserGiveGiftNotify usergivegiftnotify) {
        activity = liveroomactivity;
        notify = usergivegiftnotify;
    }

    public void onDownloadProgress(String s, int i, int j, int k) {
    }

    /**
     * Decrements the retry count and posts event 102 whatever the result code, so the listener is
     * notified of both success and failure.
     */
    public void onDownloadFinished(int i, String s, String filePath, int j) {
    	activity.giftRetryCount--;
        EventMessage eventmessage = new EventMessage();
        eventmessage.setWhat(102);
        eventmessage.setObj(notify);
        EventBus.getDefault().post(eventmessage);
    }
}
