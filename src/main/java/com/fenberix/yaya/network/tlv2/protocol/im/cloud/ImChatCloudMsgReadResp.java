/*
 * Response to the cloud offline-message read request, holding a result text under tag 1 and an
 * index under tag 2. It has no logic beyond field access and a log-friendly toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 云端离线消息已读 响应
 */
@TlvMsg(moduleId = 4, msgCode = 83890183)
public class ImChatCloudMsgReadResp extends TlvSignal {
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private String source;

    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
    private int index;

    public String getSource() {
        return source;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The source value is printed inside single quotes, so an empty string and a null source look
     * different in logs.
     */
    @Override
    public String toString() {
        return "ImChatCloudMsgReadResp{" +
                "source='" + source + '\'' +
                ", index=" + index +
                '}';
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
