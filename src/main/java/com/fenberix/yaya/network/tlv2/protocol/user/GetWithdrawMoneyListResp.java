/*
 * Holds the decoded reply that lists money records available for withdrawal. It carries a result
 * code and message under tags 1 and 2 and a list of UserWithdrawMoney under tag 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * Module 0x6a with code 0x546 pairs this class with its message. All three fields stay null until
 * a value is assigned, since none has an initializer.
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x546)
public class GetWithdrawMoneyListResp extends TlvSignal {
	/** 结果 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;
	/** 错误消息 */
	@TlvSignalField(tag = 2)
	private String msg;
	/** 可提取现金记录列表 */
	@TlvSignalField(tag = 3)
	private List<UserWithdrawMoney> withdrawMoneys;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("GetWithdrawMoneyListResp{");
		sb.append("result=").append(result);
		sb.append(", msg='").append(msg).append('\'');
		sb.append(", withdrawMoneys=").append(withdrawMoneys);
		sb.append('}');
		return sb.toString();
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
	 * Returns the stored list itself, not a copy, and null if none was set.
	 */
	public List<UserWithdrawMoney> getWithdrawMoneys() {
		return withdrawMoneys;
	}
	public void setWithdrawMoneys(List<UserWithdrawMoney> withdrawMoneys) {
		this.withdrawMoneys = withdrawMoneys;
	}
	
	
}
