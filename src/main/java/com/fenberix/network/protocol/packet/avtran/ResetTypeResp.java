/*
 * Reply to ResetTypeReq: result and msg at tags 208 and 209, then room id, user id and setType at
 * tags 1 to 3. getResult, getMsg and getSetType give callers the status and the setType value the
 * reply carries, while roomId and fenberixId are only printed by toString.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=2, msgCode=50331681)
public class ResetTypeResp extends TlvSignal {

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

    // 设置类型
    @TlvSignalField(tag=3)
    private Byte setType;

    public Long getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public Byte getSetType() {
        return setType;
    }

    @Override
    public String toString() {
        return "ResetTypeResp [result=" + result + ", msg=" + msg + ", roomId=" + roomId + ", fenberixId=" + fenberixId + ", setType=" + setType + "]";
    }
}
