/*
 * Request to switch a room's mode, carrying the user id under tag 1 and the new room mode under
 * tag 2, both unsigned 32-bit; it has only setters, so callers fill it before sending.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 切换频道模式
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x02001010)
public class ChangeRoomModeReq extends TlvSignal {
	/** 用户id */
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long fenberixId;
    /** 频道模式room_mode ,见::ClientRoomMode */
    @TlvSignalField(tag = 2,unsigned = Unsigned.UINT32)
    private Long roomMode;

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public void setRoomMode(Long roomMode) {
        this.roomMode = roomMode;
    }

    /**
     * Both fields print as "null" when unset.
     */
    @Override
    public String toString() {
        return "ChangeRoomModeReq [fenberixId=" + fenberixId + ", roomMode="
                + roomMode + "]";
    }
}
