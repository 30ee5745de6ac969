/*
 * Response message bound by @TlvMsg to module 106 and message code 646, carrying result, message
 * and activity list on tags 200 to 202, with getters only.
 */
package com.fenberix.yaya.logic.model.serializable;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询活动列表返回
 */
@TlvMsg(moduleId = 106, msgCode = 646)
public class QueryExercisesResp extends TlvSignal {

	/**
	 * UINT32 kept in a Long so values above 2147483647 still fit; boxed, so it stays null if never
	 * set.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result; // 操作结果

	@TlvSignalField(tag = 201)
	private String msg; // 操作信息

	@TlvSignalField(tag = 202)
	private List<ExerciseInfo> exerciseInfos; // 活动列表

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public List<ExerciseInfo> getExerciseInfos() {
		return exerciseInfos;
	}

	@Override
	public String toString() {
		return "QueryExercisesResp [result=" + result + ", msg=" + msg + ", exerciseInfos=" + exerciseInfos + "]";
	}
}
