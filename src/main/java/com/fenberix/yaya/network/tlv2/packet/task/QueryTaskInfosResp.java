/*
 * Response bound by @TlvMsg to module 106 and message code 1060. It carries a status code, its
 * text and a list of QueryTaskInfo entries under tags 200, 201 and 203. The status code is an
 * unsigned 32-bit value kept in a Long, which can hold its whole range.
 */
package com.fenberix.yaya.network.tlv2.packet.task;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 任务信息
 */
@TlvMsg(moduleId = 106, msgCode = 1060)
public class QueryTaskInfosResp  extends TlvSignal {

	/** 状态码 */
    @TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
    private Long result;
	
    /** 状态码信息描述 */
    @TlvSignalField(tag = 201)
	private String msg;

    /** 任务 */
    @TlvSignalField(tag = 203)
	private List<QueryTaskInfo> queryTaskInfos;

	@Override
	public String toString() {
		// The list prints through List.toString, so each entry shows its own toString. If the list
		// was never set, it prints as null.
		return "QueryTaskInfosResp:{result:" + result
				+ "|msg:" + msg + "|queryTaskInfos:" + queryTaskInfos +"}";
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

	public List<QueryTaskInfo> getQueryTaskInfos() {
		return queryTaskInfos;
	}

	public void setQueryTaskInfos(List<QueryTaskInfo> queryTaskInfos) {
		this.queryTaskInfos = queryTaskInfos;
	}

}
