/*
 * Reply carrying the quick phrases as a list of strings at tag 202, alongside the same result-code
 * and failure-text layout as the other responses here. Only getters are exposed.
 */
package com.fenberix.yaya.ui.room.star.rank;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 *	快捷语句返回
 */
@TlvMsg(moduleId = 106, msgCode = 820)
public class QueryFastSpeaksResp extends TlvSignal {
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;//响应结果值

	@TlvSignalField(tag = 201)
	private String msg;//失败信息

	/**************消息内容*******************/
	@TlvSignalField(tag = 202)
	private List<String> fastSpeaks;//快捷语句

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("QueryFastSpeaksResp:{");
		sb.append("result:").append(result);
		sb.append("|msg:").append(msg);
        sb.append("|fastSpeaks:").append(fastSpeaks);
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Boxed Long; compare it with equals.
	 */
	public Long getResult() {
		return result;
	}

	public List<String> getFastSpeaks() {
		return fastSpeaks;
	}


}
