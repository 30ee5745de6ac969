/*
 * Holds the reply for module 106, message code 580: a result code, a message and a reply count on
 * tags 1 to 3, with accessors and a logging toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 106, msgCode = 580)
public class ReplyAlbumResp extends TlvSignal {

	/**
	 * 操作结果
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;
	/**
	 * 操作信息
	 */
	@TlvSignalField(tag = 2)
	private String msg;

	/**
	 * replyCount is an Integer with no unsigned conversion declared, unlike result, and it starts
	 * as null until something sets it.
	 */
	@TlvSignalField(tag = 3)
	private Integer replyCount;
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ReplyAlbumResp:{result:").append(result).append("|msg:")
				.append(msg).append("|replyCount:").append(replyCount);
		return sb.toString();
	}

	public Integer getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(Integer replyCount) {
		this.replyCount = replyCount;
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
}
