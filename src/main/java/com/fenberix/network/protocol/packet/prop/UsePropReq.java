/*
 * Holds a prop-use request as seven tagged fields that callers fill through setters. The public
 * moduleId and msgCode fields carry the request's routing numbers next to them. Nothing is read
 * back except through toString.
 */
package com.fenberix.network.protocol.packet.prop;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 道具使用请求
 */
@TlvVoMsg
public class UsePropReq extends TlvSignal {

    /**
     * Held in a Long because UINT32 values run up to 4294967295, which is past the int maximum of
     * 2147483647.
     */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**道具的唯一标识id*/
    @TlvSignalField(tag = 2)
    private String propId;

    /**道具使用数量*/
    @TlvSignalField(tag = 3)
    private Integer count = 1;

    /**房间id*/
    @TlvSignalField(tag = 4)
    private Long roomId;
    
    /**操作人ID*/
    @TlvSignalField(tag = 5)
    private Long operatorId;
    
    /** 使用时间*/
    @TlvSignalField(tag = 6)
    private Integer time;
    
    /** 上麦提示信息*/
    @TlvSignalField(tag = 7)
    private String onLiveTxt;

    /**
     * An instance field with no tag annotation, so one request object can have its value changed
     * without touching others; 0x2400 is 9216.
     */
    public int moduleId = 0x2400;

    /**
     * 0x41 is 65 in decimal.
     */
    public int msgCode = 0x41;

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setOnLiveTxt(String onLiveTxt) {
        this.onLiveTxt = onLiveTxt;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    /**
     * count starts at 1, so a request built without this call keeps 1; passing null clears it.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // The routing numbers print in decimal, for example moduleId=9216, msgCode=65.
        return "UsePropReq [moduleId=" + moduleId + ", msgCode=" + msgCode + ", fenberixId=" + fenberixId + ", propId=" + propId + ", count=" + count + ", roomId=" + roomId + ", operatorId=" + operatorId + ", time=" + time + ", onLiveTxt=" + onLiveTxt + "]";
    }
}
