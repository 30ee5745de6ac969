/*
 * Request to change the setType byte for a user in a room: roomId at tag 1, fenberixId at tag 2
 * and setType at tag 3, the same layout that ResetTypeResp uses for its tags 1 to 3.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=2, msgCode=50331680)
public class ResetTypeReq extends TlvSignal {

    // 房间id
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long roomId;

    // 用户id
    @TlvSignalField(tag=2, unsigned=Unsigned.UINT32)
    private Long fenberixId;

    // 设置类型
    @TlvSignalField(tag=3)
    private Byte setType;

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public void setSetType(Byte setType) {
        this.setType = setType;
    }

    @Override
    public String toString() {
        return "ResetTypeReq [roomId=" + roomId + ", fenberixId=" + fenberixId + ", setType=" + setType + "]";
    }
}
