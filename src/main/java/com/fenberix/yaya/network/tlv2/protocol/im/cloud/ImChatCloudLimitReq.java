/*
 * Builds a page request for cloud private messages. source and session choose the messages, dtime
 * gives a time point, index the starting sequence number and limit the page size. index and limit
 * are primitive ints and default to 0 when unset, while the other fields default to null.
 */
package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 拉取云端私聊消息请求（按时间点、起始序号和条数分页）
 */
@TlvMsg(moduleId = 4, msgCode = 83890178)
public class ImChatCloudLimitReq extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String source; // 消息来源

	/**
	 * A Long with UINT32 leaves room for values up to 4294967295.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long dtime; // 时间点

	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private int index; // 起始序号

	/**
	 * Carries no unsigned mark, unlike index, and an unset limit is 0.
	 */
	@TlvSignalField(tag = 4)
	private int limit; // 条数

	@TlvSignalField(tag = 5)
	private String session; // 会话

	public void setSource(String source) {
		this.source = source;
	}

	public void setDtime(Long dtime) {
		this.dtime = dtime;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setSession(String session) {
		this.session = session;
	}

	@Override
	public String toString() {
		return "ImChatCloudLimitReq [source=" + source + ", dtime=" + dtime + ", index=" + index +
				", limit=" + limit + ", session=" + session + "]";
	}
}
