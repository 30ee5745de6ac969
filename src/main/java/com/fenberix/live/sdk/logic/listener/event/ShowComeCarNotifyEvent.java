/*
 * Wraps one ShowComeCarNotify, which is null until setComeCarNotify is called.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.live.sdk.lib.model.ShowComeCarNotify;

public class ShowComeCarNotifyEvent {
    private ShowComeCarNotify comeCarNotify;

    public ShowComeCarNotify getComeCarNotify() {
        return comeCarNotify;
    }

    public void setComeCarNotify(ShowComeCarNotify comeCarNotify) {
        this.comeCarNotify = comeCarNotify;
    }

    @Override
    public String toString() {
        // Prints an unset notify as "null" and otherwise delegates to the notify's toString.
        return "ShowComeCarNotifyEvent{" +
                "comeCarNotify=" + comeCarNotify +
                '}';
    }
}
