/*
 * Wraps one OpenMixResp, which is null until it is set.
 */
package com.fenberix.live.sdk.logic.listener.event;

import com.fenberix.network.protocol.packet.mix.OpenMixResp;

public class OpenMixRespEvent {
    private OpenMixResp resp;

    public OpenMixResp getResp() {
        return resp;
    }

    public void setResp(OpenMixResp resp) {
        this.resp = resp;
    }
}
