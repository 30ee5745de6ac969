/*
 * Holds the reply to buying one score gift, bound to module 118 and message code 278. The result,
 * the message and the bought gift id sit under tags 200 to 202.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.jf;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 购买一个积分礼物  应答
 * 
 */
@TlvMsg(moduleId = 118, msgCode = 278)
public class BuyScoreGiftResp extends TlvSignal {

	@Override
	public String toString() {
		return "BuyScoreGiftResp:{" + "result:" + result + "|" + "msg:" + msg
				+ "|" + "giftId:" + giftId + "}";
	}

	/** 操作结果 非0为操作成功 0为操作失败 具体是啥看枚举*/
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	/** 应答消息 */
	@TlvSignalField(tag = 201)
	private String msg;
	
	/** 购买的礼物id */
	@TlvSignalField(tag = 202, unsigned = Unsigned.UINT32)
	private Long giftId;

	/**
	 * This field has no initializer, unlike the one in QueryUserPwInfoResp, so it returns null
	 * until set. Check for null before testing for non-zero.
	 */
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
	 * Returns null until set. The id is an unsigned 32-bit value held in Long.
	 */
	public Long getGiftId() {
		return giftId;
	}

	public void setGiftId(Long giftId) {
		this.giftId = giftId;
	}

	
}
