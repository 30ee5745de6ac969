/*
 * Reply listing withdrawal records of type UserWithdrawHistory, which has no import and so
 * resolves to this same package. The @TlvMsg codes are written in hex: 0x0000006A is 106 and
 * 0x00000544 is 1348. Like QueryHarvestGiftInfosResp, it puts the result, message and list on tags
 * 1, 2 and 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

// 查询用户提款记录响应
@TlvMsg(moduleId = 0x0000006A, msgCode = 0x00000544)
public class QueryUserWithdrawHistoryResp extends TlvSignal {

	// 失败原因
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	// 返回消息
	@TlvSignalField(tag = 2)
	private String msg;

	// 提款记录
	@TlvSignalField(tag = 3)
	private List<UserWithdrawHistory> userWithdrawHistory;

	/**
	 * Prints, for example, QueryUserWithdrawHistoryResp{result=0, msg='ok',
	 * userWithdrawHistory=[...]}, with msg quoted and each record shown through its own toString.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("QueryUserWithdrawHistoryResp{");

		builder.append("result=").append(result);
		builder.append(", msg='").append(msg).append('\'');
		builder.append(", userWithdrawHistory=").append(userWithdrawHistory);

		builder.append('}');
		return builder.toString();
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

	public List<UserWithdrawHistory> getUserWithdrawHistory() {
		return userWithdrawHistory;
	}

	/**
	 * Stores the caller's list reference as given, so later changes to that list show up here.
	 */
	public void setUserWithdrawHistory(
			List<UserWithdrawHistory> userWithdrawHistory) {
		this.userWithdrawHistory = userWithdrawHistory;
	}

	

}
