/*
 * Holds the reply to a query for a user's usage, bound to module 118 and message code 132. Each
 * field maps to a tag from 200 to 203 through its annotation, and the three numeric fields are
 * unsigned 32-bit values held in Long.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.gift;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询用户互娱信息 应答
 * 
 */
@TlvMsg(moduleId =(short)118 , msgCode =(short) 132)
public class QueryUserPwInfoResp extends TlvSignal {

	/**
	 * 操作结果 非0为操作成功 0为操作失败
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result = 0l;

	/**
	 * 应答消息
	 */
	@TlvSignalField(tag = 201)
	private String msg;

	/** 用户已经使用的时长 */
	@TlvSignalField(tag = 202, unsigned = Unsigned.UINT32)
	private Long hasUseredTime;

	/** 用户已经充值的钱数 */
	@TlvSignalField(tag = 203, unsigned = Unsigned.UINT32)
	private Long hasUseredMoney;

	/**
	 * Returns 0 until set, because the field starts at 0. The field comment counts 0 as failure,
	 * so an unset result reads as a failed operation.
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
	 * This field has no initializer, so it can return null. Unboxing it directly would throw
	 * NullPointerException.
	 */
	public Long getHasUseredTime() {
		return hasUseredTime;
	}

	public void setHasUseredTime(Long hasUseredTime) {
		this.hasUseredTime = hasUseredTime;
	}

	/**
	 * This field can also be null until set, like the time getter.
	 */
	public Long getHasUseredMoney() {
		return hasUseredMoney;
	}

	public void setHasUseredMoney(Long hasUseredMoney) {
		this.hasUseredMoney = hasUseredMoney;
	}

	@Override
	public String toString() {
		return "QueryUserPwInfoResp [result=" + result + ", msg=" + msg
				+ ", hasUseredTime=" + hasUseredTime + ", hasUseredMoney="
				+ hasUseredMoney + "]";
	}

}
