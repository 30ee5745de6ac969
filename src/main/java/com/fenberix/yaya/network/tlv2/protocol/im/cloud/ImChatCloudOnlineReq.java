/*
 * Request for a personal offline-message figure that carries only an application id under tag 1.
 * The routing pair comes from the class annotation.
 */
package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * IM个人离线消息人数 请求
 */
@TlvMsg(moduleId = 4 , msgCode = 83890176 )
public class ImChatCloudOnlineReq extends TlvSignal {
    /**
     * A primitive int that defaults to 0 when setAppId is never called.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private int appId;

    @Override
    public String toString() {
        return "ImChatCloudOnlineReq{" +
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
