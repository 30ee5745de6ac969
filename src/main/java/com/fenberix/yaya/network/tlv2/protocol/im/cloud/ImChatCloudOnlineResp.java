/*
 * Response to the personal offline-message request that carries only an application id under tag
 * 1. Its layout is the same as the request, but its message code differs.
 */
package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * IM个人离线消息人数 响应
 */
@TlvMsg(moduleId = 4 , msgCode = 83890177)
public class ImChatCloudOnlineResp extends TlvSignal {
    /**
     * A primitive int, so a response built without a value reports 0.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private int appId;

    @Override
    public String toString() {
        return "ImChatCloudOnlineResp{" +
                "appId=" + appId +
                '}';
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
