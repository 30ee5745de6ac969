/*
 * Reply to a task-medal query, holding a result code and a list of icon URL strings, read through
 * getters.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.tx;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询用户任务勋章应答(请求 QueryUserTaskMedalReq 0x2400/0x71)
 */
@TlvMsg(moduleId = 0x65, msgCode = 0x72)
public class QueryUserTaskMedalResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	/**
	 * Tag 3 follows tag 1, leaving tag 2 unused. The getter returns this list object itself, so
	 * changes made to it reach this instance, and it returns null when no list was set.
	 */
	@TlvSignalField(tag = 3)
	private List<String> iconUrls;

	public Long getResult() {
		return result;
	}

	public List<String> getIconUrls() {
		return iconUrls;
	}
}
