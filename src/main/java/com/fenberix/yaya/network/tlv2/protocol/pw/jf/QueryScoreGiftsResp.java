/*
 * Holds the reply to a score gift page query, bound to module 118 and message code 276. Its tags
 * run from 1 to 3, not from 200 like the other replies here, and tag 3 carries a list of
 * QueryScoreGiftInfo.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.jf;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询积分礼物  应答
 * 
 */
@TlvMsg(moduleId = 118, msgCode = 276)
public class QueryScoreGiftsResp extends TlvSignal {

	/**
	 * The output uses the label QueryPlayGiftsResp, and it prints the list through the list's own
	 * toString.
	 */
	@Override
	public String toString() {
		return "QueryPlayGiftsResp:{" + "result:" + result + "|" + "msg:" + msg
				+ "|" + "jfGiftInfos:" + jfGiftInfos + "}";
	}

	/** 结果码 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;
	
	/** 应答消息 */
	@TlvSignalField(tag = 2)
	private String msg;
	
	/** 积分礼物信息列表 */
	@TlvSignalField(tag = 3)
	private List<QueryScoreGiftInfo> jfGiftInfos;

	/**
	 * Returns null until set; there is no default.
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
	 * Returns the stored list itself, or null until set.
	 */
	public List<QueryScoreGiftInfo> getJfGiftInfos() {
		return jfGiftInfos;
	}

	public void setJfGiftInfos(List<QueryScoreGiftInfo> jfGiftInfos) {
		this.jfGiftInfos = jfGiftInfos;
	}
}
