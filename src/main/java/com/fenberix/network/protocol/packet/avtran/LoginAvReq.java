/*
 * Login request carrying user id, room id and a setType byte, filled through setters. The getters
 * for roomId and setType let the same values be read back after the message is built. Here
 * fenberixId is tag 1 and roomId tag 2, the reverse of LogoutAvReq and ResetTypeReq.
 */
package com.fenberix.network.protocol.packet.avtran;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=2, msgCode=50331648)
public class LoginAvReq extends TlvSignal {

    // 用户id
    @TlvSignalField(tag=1, unsigned=Unsigned.UINT32)
    private Long fenberixId;

    // 房间id
    @TlvSignalField(tag=2, unsigned=Unsigned.UINT32)
    private Long roomId;

    // 设置类型
    @TlvSignalField(tag=3)
    private Byte setType;

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public Byte getSetType() {
        return setType;
    }

    public void setSetType(Byte setType) {
        this.setType = setType;
    }

    @Override
    public String toString() {
        return "LoginAvReq [fenberixId=" + fenberixId + ", roomId=" + roomId + ", setType=" + setType + "]";
    }
}
