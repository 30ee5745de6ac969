/*
 * Response to a room seat query: a UINT32 result, an error text and a list of RoomSeatInfo
 * entries, on tags 1 to 3. Unlike the other classes here, its module 0x76 and message 0x244 are
 * given in the @TlvMsg annotation rather than in int fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.sofa;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询房间座位信息响应
 */
@TlvMsg(moduleId = 0x76,
        msgCode = 0x244)
public class QueryRoomSeatResp extends TlvSignal {
    /**
     * 返回结果
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result;

    //错误描述
    @TlvSignalField(tag = 2)
    private String msg;

    /**
     * The list is null until set. toString prints it through List.toString, so each entry appears
     * in its own RoomSeatInfo:{...} form, separated by commas inside brackets.
     */
    @TlvSignalField(tag = 3)
    private List<RoomSeatInfo> roomSeatInfo;

    @Override
    public String toString() {
        return "QueryRoomSeatResp:{" +
                "result:" + result +
                "|msg:" + msg +
                "|roomSeatInfo:" + roomSeatInfo +
                "}";
    }

    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RoomSeatInfo> getRoomSeatInfo() {
        return roomSeatInfo;
    }

    public void setRoomSeatInfo(List<RoomSeatInfo> roomSeatInfo) {
        this.roomSeatInfo = roomSeatInfo;
    }
}
