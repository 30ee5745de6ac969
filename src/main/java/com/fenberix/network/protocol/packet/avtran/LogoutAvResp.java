/*
 * Logout reply with the result and msg pair at tags 208 and 209, as in LoginAvResp, plus room id
 * and user id at tags 1 and 2. It has no accessors, so its fields are visible only through
 * toString.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=2, msgCode=50331665)
public class LogoutAvResp extends TlvSignal {

    // 返回结果标识
    @TlvSignalField(tag=208, unsigned=Unsigned.UINT32)
    private Long result = 0l;

    // 错误描述
    @TlvSignalField(tag=209)
    private String msg;

    // 房间id
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long roomId;

    // 用户id
    @TlvSignalField(tag=2, unsigned=Unsigned.UINT32)
    private Long fenberixId;

    @Override
    public String toString() {
        return "LogoutAvResp [result=" + result + ", msg=" + msg + ", roomId=" + roomId + ", fenberixId=" + fenberixId + "]";
    }
}
