/*
 * Carries the reply to the registration bonus points query: a result code, an error message and a
 * nested QueryUserDelivery value, each under its own tag from 200 to 202. The module and message
 * codes come from the @TlvMsg annotation rather than from fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 获取注册送积分
 * 
 */
@TlvMsg(moduleId = 106, msgCode = 1302)
public class QueryUserDeliveryResp extends TlvSignal {

    /** 错误码 */
    @TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long result;

    /** 错误消息 */
    @TlvSignalField(tag = 201)
    private String msg;

    /**
     * QueryUserDelivery has no import, so it resolves from this same package.
     */
    @TlvSignalField(tag = 202)
    private QueryUserDelivery queryUserDelivery;

    @Override
    public String toString() {
        return "QueryUserDeliveryResp:{"
                + "result:" + this.result 
                + "|msg:" + this.msg
                + "|queryUserDelivery:" + this.queryUserDelivery 
                + "}";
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
     * The bean property these two accessors form is named userDelivery, not queryUserDelivery as
     * the field is.
     */
    public QueryUserDelivery getUserDelivery() {
        return queryUserDelivery;
    }

    public void setUserDelivery(QueryUserDelivery queryUserDelivery) {
        this.queryUserDelivery = queryUserDelivery;
    }
}
