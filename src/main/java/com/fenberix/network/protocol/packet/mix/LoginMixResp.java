/*
 * Declares the login reply, with a result code and message at tags 208 and 209 and the user id and
 * heartbeat at tags 1 and 2. Getters expose only the result and the message.
 */
package com.fenberix.network.protocol.packet.mix;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 3, msgCode = 84934657)
public class LoginMixResp extends TlvSignal {

    /**
     * Starts at 0L, so getResult reports 0 rather than null when no result has been assigned.
     */
    @TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
    private Long result = 0L;

    @TlvSignalField(tag = 209)
    private String msg;

    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;

    /**
     * UINT16 needs an Integer, because 65535, the largest unsigned 16-bit value, exceeds Short's
     * maximum of 32767.
     */
    @TlvSignalField(tag = 2, unsigned = Unsigned.UINT16)
    private Integer heartbeat;

    public Long getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "LoginMixResp [result=" + result + ", msg=" + msg + ", fenberixId=" + fenberixId + ", heartbeat=" + heartbeat + "]";
    }

}
