/*
 * Carries a single ChangeRoomModeNotify, which is null until setNotify is called.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.network.protocol.packet.chatroom.ChangeRoomModeNotify;

public class ChangeRoomModeNotifyEvent {
    private ChangeRoomModeNotify notify;

    public ChangeRoomModeNotify getNotify() {
        return notify;
    }

    public void setNotify(ChangeRoomModeNotify notify) {
        this.notify = notify;
    }
}
