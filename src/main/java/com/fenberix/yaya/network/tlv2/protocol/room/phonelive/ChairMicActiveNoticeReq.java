/*
 * Sends only two values, a user id and a room id, both marked UINT32 under tags 1 and 2. Module
 * 0xA500 and message 0x119 are held in public fields, and the reply type ChairMicActiveNoticeResp
 * declares message 0x120.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.phonelive;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 通知服务器麦克风被激活
 */
@TlvVoMsg
public class ChairMicActiveNoticeReq extends TlvSignal {

    /**
     * In decimal, 0x119 is 281, and the reply's 0x120 is 288.
     */
    public int moduleId = 0xA500;
    public int msgCode = 0x119;
    
   @TlvSignalField(tag=1, unsigned = Unsigned.UINT32) private Long fenberixId;
   @TlvSignalField(tag=2, unsigned = Unsigned.UINT32) private Long roomId;
    
	
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ChairMicActiveNoticeReq:{");
        sb.append("fenberixId:").append(fenberixId);
        sb.append("|roomId:").append(roomId);
        return sb.append("}").toString();
    }

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getRoomId() {
		return roomId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

    
	
}
