/*
 * Carries one UserGiveGiftNotify between sender and subscriber; the field is null until
 * setUserGiveGiftNotify runs, and the getter returns the stored reference.
 */
package com.fenberix.live.sdk.event;

import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;

/**
 * 自己的接收礼物事件
 */

public class MineGiftComeEvent {
    private UserGiveGiftNotify userGiveGiftNotify;

    public UserGiveGiftNotify getUserGiveGiftNotify() {
        return userGiveGiftNotify;
    }

    public void setUserGiveGiftNotify(UserGiveGiftNotify userGiveGiftNotify) {
        this.userGiveGiftNotify = userGiveGiftNotify;
    }
}
