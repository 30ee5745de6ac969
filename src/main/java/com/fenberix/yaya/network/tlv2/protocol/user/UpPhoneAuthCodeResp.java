/*
 * Carries a reply with a result, a message and a user id under tags 200 to 202, registered for
 * module 106 and code 770 through TlvMsg.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 106,msgCode = 770)
public class UpPhoneAuthCodeResp extends TlvSignal {

    /**
     * 结果
     */
    @TlvSignalField(tag = 200,unsigned = Unsigned.UINT32)
    private Long result;
    
    /**
     * 消息
     */
    @TlvSignalField(tag = 201)
    private String msg;
    
    /**
     * Unlike result, this id has no unsigned marker, though it is held in a Long as well.
     */
    @TlvSignalField(tag = 202)
    private Long fenberixId;

    @Override
    public String toString() {
        return "UpPhoneAuthCodeResp:{result:" + result + "msg:" + msg + "fenberixId:" + fenberixId + "}";
    }
    
    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long fenberixId) {
        this.fenberixId = fenberixId;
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
    
}
