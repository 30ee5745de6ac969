package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 频道模式切换通知
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x04001010)
public class ChangeRoomModeNotify extends TlvSignal {
    /** 频道模式room_mode，见::ClientRoomMode 32位 */
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long roomMode;
    /** 操作人员的用户id */
    @TlvSignalField(tag = 2,unsigned = Unsigned.UINT32)
    private Long opFenberixId;

    /**
     * @return the roomMode
     */
    public Long getRoomMode() {
        // Null until a value is decoded or set; wire tag 1 carries it as an unsigned 32-bit value,
        // so a Long is used to hold the full range.
        return roomMode;
    }

    /**
     * @param roomMode
     *            the roomMode to set
     */
    public void setRoomMode(Long roomMode) {
        // Values above 4294967295 do not fit the UINT32 wire field.
        this.roomMode = roomMode;
    }

    @Override
    public String toString() {
        // Both tagged fields appear here, including opFenberixId, which has no accessor in this
        // class.
        return "ChangeRoomModeNotify [roomMode=" + roomMode
                + ", opFenberixId=" + opFenberixId + "]";
    }
}
