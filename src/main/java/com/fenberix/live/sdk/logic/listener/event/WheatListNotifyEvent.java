/*
 * Carries one WheatListNotify. The field is null until setNotify is called.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.network.protocol.packet.chatroom.mic.WheatListNotify;

public class WheatListNotifyEvent {
    private WheatListNotify notify;

    public WheatListNotify getNotify() {
        return notify;
    }

    public void setNotify(WheatListNotify notify) {
        this.notify = notify;
    }
}
