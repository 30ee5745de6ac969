/*
 * Carries the server's answer to a guard purchase: a UINT32 result code, a message, a transaction
 * id and guard and plan ids. Module 0x67 and message 0x22 come from the @TlvMsg annotation rather
 * than from fields, so no instance can change them.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.guard;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 0x67, msgCode = 0x22)
public class UserBuyGuardResp extends TlvSignal {

	/**
	 * A Long holds every UINT32 value, so a code of 0xFFFFFFFF can stay 4294967295 instead of the
	 * -1 an int would give.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 2)
	private String msg;
	
	@TlvSignalField(tag = 3)
	private String transactionId;
	
	/**
	 * guardId and planId use the same tags 3 and 4 type as the request's Long ids, though here
	 * they sit at tags 4 and 5.
	 */
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long guardId;
	
	@TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
	private Long planId;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(
				"UserBuyGuardResp:{");
		sb.append("result:").append(result);
		sb.append("|msg:").append(msg);
		sb.append("|transactionId:").append(transactionId);
		sb.append("|guardId:").append(guardId);
		sb.append("|planId:").append(planId);
		return sb.append("}").toString();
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

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public Long getGuardId() {
		return guardId;
	}

	public void setGuardId(Long guardId) {
		this.guardId = guardId;
	}

	public Long getPlanId() {
		return planId;
	}

	public void setPlanId(Long planId) {
		this.planId = planId;
	}

}
