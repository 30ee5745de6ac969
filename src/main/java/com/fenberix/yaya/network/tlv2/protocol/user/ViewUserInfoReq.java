/*
 * Describes a request naming two users by id under tags 1 and 2, with the module and message code
 * held in public fields as in the other request classes here.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class ViewUserInfoReq extends TlvSignal {

    /**
     * These plain public ints carry no tag and can be reassigned by any code holding the object.
     */
    public int moduleId = 20480;
    public int msgCode = 855;
    
    /**
     * Both ids are unsigned 32-bit values in Longs; fenberixId is the requester and toFenberixId the
     * user being viewed.
     */
    @TlvSignalField(tag = 1,unsigned =  Unsigned.UINT32 )
    private Long fenberixId;
    
    @TlvSignalField(tag = 2,unsigned =  Unsigned.UINT32 )
    private Long toFenberixId;

    /**
     * ViewUserInfoReq:{fenberixId:10011|toFenberixId:10011}
    */
    @Override
    public String toString() {
        return "ViewUserInfoReq:{fenberixId:" + fenberixId + "|toFenberixId:" + toFenberixId + "}";
    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
    }

    /**
     * Returns null until set; nothing here compares it with fenberixId, and the toString example
     * shows both ids equal.
     */
    public Long getToFenberixId() {
        return toFenberixId;
    }

    public void setToFenberixId(Long toFenberixId) {
        this.toFenberixId = toFenberixId;
    }
    
}
