package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 切换频道模式
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x02001011)
public class ChangeRoomModeResp extends TlvSignal {
	/** 返回码 */
    @TlvSignalField(tag = 208,unsigned = Unsigned.UINT32)
    private Long result = 0L;
    /** 返回信息 */
    @TlvSignalField(tag = 209)
    private String msg;
    /** 用户id */
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long fenberixId;
    /** 频道模式room_mode ,见::ClientRoomMode */
    @TlvSignalField(tag = 2,unsigned = Unsigned.UINT32)
    private Long roomMode;

    /**
     * Defaults to 0L until set. Tag 208 is the result-code tag used by the other responses in this
     * package too.
     */
    public void setResult(Long result) {
        this.result = result;
    }

    /**
     * Tag 209 pairs with the result code as its text, as it does in the other responses here.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // fenberixId and roomMode have no accessors in this class, so this string is the only place
        // they can be read.
        return "ChangeRoomModeResp [result=" + result + ", msg=" + msg
                + ", fenberixId=" + fenberixId + ", roomMode=" + roomMode + "]";
    }
}
