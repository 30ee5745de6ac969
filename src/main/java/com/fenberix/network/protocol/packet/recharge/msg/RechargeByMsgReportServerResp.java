/*
 * Reply to an SMS recharge report, with a result code under tag 200 and a message under tag 201;
 * only the code has a getter.
 */
package com.fenberix.network.protocol.packet.recharge.msg;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 短信充值返回
 *
 */
@TlvMsg(moduleId = 0x73, msgCode = 0x10)
public class RechargeByMsgReportServerResp extends TlvSignal{
    @TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long result;
    
    @TlvSignalField(tag = 201)
    private String msg;

    /**
     * Because the value is kept in a Long, an unsigned 4294967295 comes back as a positive number
     * instead of the -1 an int would hold.
     */
    public Long getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "RechargeByMsgReportServerResp [result=" + result + ", msg=" + msg + "]";
    }
}
