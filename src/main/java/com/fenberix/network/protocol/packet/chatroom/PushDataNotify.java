/*
 * Notification carrying one raw byte array under tag 1, with no unsigned marking; readers get it
 * through the getter.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;

/**
 * 推送给直接连接的用户自定义数据通知
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x04000100)
public class PushDataNotify extends TlvSignal {

    /**
     * 推送的数据
     */
    @TlvSignalField(tag = 1)
    private byte[] data;

    /**
     * Returns the stored array itself, so any change the caller makes alters this message's data.
     */
    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PushDataNotify [data=" + data + "]";
    }
}
