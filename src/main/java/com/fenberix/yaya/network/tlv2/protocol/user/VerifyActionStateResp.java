/*
 * Holds a reply registered for module 106 and code 1416 that carries a result, a message and a
 * list of action state strings.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 106, msgCode = 1416)
public class VerifyActionStateResp extends TlvSignal {

    /**
     * Result and message sit at tags 1 and 2 here, not at 200 and 201 as in SearchUsersResp and
     * UpPhoneAuthCodeResp, so tag numbers cannot be copied between these classes.
     */
    @TlvSignalField(tag = 1,unsigned = Unsigned.UINT32)
    private Long result;
    
    @TlvSignalField(tag = 2)
    private String msg;
    
    @TlvSignalField(tag = 3)
    private List<String> actionState;

    @Override
    public String toString() {
        return "VerifyActionStateResp:{result:" + result + "|msg:" + msg + "|actionState:" + actionState + "}";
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

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object.
     */
    public List<String> getActionState() {
        return actionState;
    }

    public void setActionState(List<String> actionState) {
        this.actionState = actionState;
    }
    
}
