/*
 * Reply to a Cotalk heartbeat, decoded from a TLV signal whose module and message codes are fixed
 * by the @TlvMsg annotation. It carries a result code, a message, and the minutes and money used
 * so far. Each numeric field is read as an unsigned 32-bit value into a Long, so a wire value of
 * 0xFFFFFFFF becomes 4294967295 rather than -1.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 0x76, msgCode = 0x196)
public class CotalkHeartbeatResp extends TlvSignal {
    /**
     *  返回码，等于0表示成功，其他错误码查看错误码说明
     */
    @TlvSignalField(tag=1 ,unsigned=Unsigned.UINT32)
    private Long result ;

    /**
     *  说明
     */
    @TlvSignalField(tag=2)
    private String msg ;


    /**
     *  用户已经用了多少分钟
     */
    @TlvSignalField(tag=3,unsigned=Unsigned.UINT32)
    private Long hasUseredTime;

    /**
     *  用户已经用了多少元
     */
    @TlvSignalField(tag=4,unsigned=Unsigned.UINT32)
    private Long hasUseredMoney ;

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

    public Long getHasUseredTime() {
        return hasUseredTime;
    }

    public void setHasUseredTime(Long hasUseredTime) {
        this.hasUseredTime = hasUseredTime;
    }

    public Long getHasUseredMoney() {
        return hasUseredMoney;
    }

    public void setHasUseredMoney(Long hasUseredMoney) {
        this.hasUseredMoney = hasUseredMoney;
    }
}
