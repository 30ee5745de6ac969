/*
 * Wraps one UserGiveGiftNotify, which stays null until setNotify runs.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;

public class UserGiveGiftNotifyEvent {

    private UserGiveGiftNotify notify;

    public UserGiveGiftNotify getNotify() {
        return notify;
    }

    public void setNotify(UserGiveGiftNotify notify) {
        this.notify = notify;
    }

    @Override
    public String toString() {
        // Prints "null" for an unset notify.
        return "UserGiveGiftNotifyEvent{" +
                "notify=" + notify +
                '}';
    }
}
