/*
 * Wraps one OpenLineMicResp, left null until setResp is called.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.network.protocol.packet.chatroom.zline.OpenLineMicResp;

public class OpenLineMicRespEvent {
    private OpenLineMicResp resp;

    public OpenLineMicResp getResp() {
        return resp;
    }

    public void setResp(OpenLineMicResp resp) {
        this.resp = resp;
    }
}
