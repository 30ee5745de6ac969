/*
 * Carries one UserToUserGiftRoomNotify. The field is null until the setter runs.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.live.sdk.lib.model.UserToUserGiftRoomNotify;

public class PsUserGiveGiftNotifyEvent {

    private UserToUserGiftRoomNotify userGiveGiftNotify;

    public UserToUserGiftRoomNotify getUserGiveGiftNotify() {
        return userGiveGiftNotify;
    }

    public void setUserGiveGiftNotify(UserToUserGiftRoomNotify userGiveGiftNotify) {
        this.userGiveGiftNotify = userGiveGiftNotify;
    }

    @Override
    public String toString() {
        // Concatenation prints an unset notify as "null" and otherwise uses the notify's own
        // toString.
        return "PsUserGiveGiftNotifyEvent{" +
                "userGiveGiftNotify=" + userGiveGiftNotify +
                '}';
    }
}
