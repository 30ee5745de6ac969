/*
 * Holds the decoded reply to unbinding a third-party open id, matched by module 0x68 and code
 * 0x52. It carries a result code, a message and a request type under tags 1 to 3. result starts at
 * 0L, so it reads 0 until a value is assigned.
 */
package com.fenberix.yaya.network.tlv2.protocol.sso;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 解绑第三方OPEN_ID
 * 
 *
 */
@TlvMsg(moduleId = 0x68, msgCode = 0x52)
public class UnBindingOpenUserInfoResp extends TlvSignal {

    /** 结果 */
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long result = 0L;
    /** 消息 */
    @TlvSignalField(tag = 2)
    private String msg;
    /** 请求类型 */
    @TlvSignalField(tag = 3)
    private Integer reqType;

    @Override
    public String toString() {
	// A fresh instance prints as UnBindingOpenUserInfoResp:{result:0|msg:null|reqType:null}.
	return "UnBindingOpenUserInfoResp:{" + "result:" + result + "|msg:"
		+ msg + "|reqType:" + reqType + "}";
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

    public Integer getReqType() {
	return reqType;
    }

    public void setReqType(Integer reqType) {
	this.reqType = reqType;
    }
}
