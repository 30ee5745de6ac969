/*
 * Holds the reply to the add-score request: a result code read as an unsigned 32-bit value into a
 * Long, plus a failure message at tag 201.
 */
package com.fenberix.yaya.ui.room.star.rank;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 *  增加用户积分返回
 */
@TlvMsg(moduleId = 101, msgCode = 82) 
public class AddUserScoreResp extends TlvSignal {
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;/** 响应结果值 */

	@TlvSignalField(tag = 201)
	private String msg;/** 失败信息 */


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("AddUserScoreResp:{");
		sb.append("result:").append(this.result);
		sb.append("|msg:").append(this.msg);
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Returns a boxed Long, so compare it with equals rather than ==, as the activity does with
	 * its own response type.
	 */
	public Long getResult() {
		return result;
	}

}
