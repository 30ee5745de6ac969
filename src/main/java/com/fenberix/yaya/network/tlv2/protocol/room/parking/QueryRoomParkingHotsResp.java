/*
 * Holds a result code, a message and a list of QueryRoomParkingHot entries under tags 1 to 3, with
 * module 0x76 and message 0x134 fixed by annotation. The getter returns the stored list itself,
 * not a copy, so edits made through it show up in this object.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.parking;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 0x76, msgCode = 0x134)
public class QueryRoomParkingHotsResp extends TlvSignal {

    @TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
    private Long result;
    
    @TlvSignalField(tag = 0x02)
    private String msg;
    
    /**
     * Stays null until set; toString then prints roomParkingHots=null, and callers iterating the
     * getter's result must handle that case.
     */
    @TlvSignalField(tag = 0x03)
    private List<QueryRoomParkingHot> roomParkingHots;

    @Override
    public String toString() {
        // String concatenation calls the list's own toString, so each entry is printed in
        // QueryRoomParkingHot's format.
        return "QueryRoomParkingHotsResp{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", roomParkingHots=" + roomParkingHots +
                '}';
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

    public List<QueryRoomParkingHot> getRoomParkingHots() {
        return roomParkingHots;
    }

    public void setRoomParkingHots(List<QueryRoomParkingHot> roomParkingHots) {
        this.roomParkingHots = roomParkingHots;
    }
    
}
