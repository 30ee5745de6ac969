/*
 * Logout reply: a result code under tag 208, starting at 0L, and a message under tag 209, with the
 * room id and user id echoed under tags 1 and 2 in the same order as LogoutRoomReq.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 登出回应
 * 
 */
@TlvMsg(moduleId = 1, msgCode = 0x02000005)
public class LogoutRoomResp extends TlvSignal {
	/** 登出结果码 */
    @TlvSignalField(tag = 208,unsigned = Unsigned.UINT32)
    private Long result = 0L ;
    /** 登出结果描述 */
    @TlvSignalField(tag = 209)
    private String msg;
    /** 频道id */
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long roomId;
    /** 用户id */
    @TlvSignalField(tag = 2,unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * result, msg and fenberixId have no getters, only toString.
     */
    public Long getRoomId() {
        return roomId;
    }
    
    @Override
	public String toString() {
		// result prints as 0 rather than null when never assigned, because it is initialised to
		// 0L.
		return "LogoutRoomResp [result=" + result + ", msg=" + msg + ", roomId="
				+ roomId + ", fenberixId=" + fenberixId + "]";
	}
    
    
}
