/*
 * Declares the open reply, which mirrors the request's user id, room id and master fields at tags
 * 1 to 3 and adds the result and message at tags 208 and 209. Setters for the result, message,
 * room and master let a reply be filled in field by field. getResult is the only getter.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3,msgCode = 84934661)
public class OpenMixResp extends TlvSignal {
    
    /**
     * Initialized to 0L, so a reply built without setResult carries 0. Calling setResult(null)
     * replaces that with null.
     */
    @TlvSignalField(tag = 208,unsigned=Unsigned.UINT32)
    private Long result=0L;
    
    @TlvSignalField(tag = 209)
    private String msg;
    
    @TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
    private Long fenberixId;
    
    @TlvSignalField(tag = 2,unsigned=Unsigned.UINT32)
    private Long roomId;
    
    @TlvSignalField(tag = 3)
    private Byte master;

    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    

    public void setMsg(String msg) {
        this.msg = msg;
    }

   

    /**
     * fenberixId has no setter, so a reply built locally leaves it null.
     */
    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setMaster(Byte master) {
        this.master = master;
    }

    @Override
    public String toString() {
        return "OpenMixResp [result=" + result + ", msg=" + msg + ", fenberixId="
                + fenberixId + ", roomId=" + roomId + ", master=" + master + "]";
    }
    
    
    
    

}
