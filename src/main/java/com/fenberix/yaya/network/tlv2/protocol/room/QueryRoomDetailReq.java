/*
 * Request naming a user id and a room id, each marked UINT32, with the plain message codes 0x5000
 * and 0x209 held in instance fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询房间详情
 */
@TlvVoMsg
public class QueryRoomDetailReq extends TlvSignal {

    /**
     * Public and not static, with no tag, so each instance carries its own copy and any caller can
     * overwrite it.
     */
    public int moduleId = 0x5000;
    public int msgCode = 0x209;

    /** 用户ID **/
    @TlvSignalField(tag = 0x01,unsigned=Unsigned.UINT32)
    private Long fenberixId;

    /** 房间ID **/
    @TlvSignalField(tag = 0x02,unsigned=Unsigned.UINT32)
    private Long roomId;

    @Override
	public String toString() {
		return "QueryRoomDetailReq:{fenberixId:" + fenberixId + "|roomId:" + roomId
				+ "}";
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
