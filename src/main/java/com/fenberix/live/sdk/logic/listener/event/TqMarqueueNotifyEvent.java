/*
 * Wraps one TqGiveGiftNotify. The field remains null until setNotify is called.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.yaya.network.tlv2.protocol.room.tx.TqGiveGiftNotify;

// 礼物走马灯通知
public class TqMarqueueNotifyEvent {
    private TqGiveGiftNotify notify;

    public TqGiveGiftNotify getNotify() {
        return notify;
    }

    public void setNotify(TqGiveGiftNotify notify) {
        this.notify = notify;
    }
}
