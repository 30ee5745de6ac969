/*
 * Logout request holding the room id under tag 1 and the user id under tag 2, both unsigned
 * 32-bit. This is the reverse of LoginRoomReq, where the user id is tag 1 and the room id is tag
 * 2.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 登出请求
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x02000004)
public class LogoutRoomReq extends TlvSignal {
	/** 频道id */
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long roomId;
    /** 用户id */
    @TlvSignalField(tag = 2,unsigned = Unsigned.UINT32)
    private Long fenberixId;

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    /**
     * Prints roomId first, matching the tag order.
     */
    @Override
    public String toString() {
        return "LogoutRoomReq [roomId=" + roomId + ", fenberixId=" + fenberixId + "]";
    }
}
