/*
 * Reply carrying a room's online head count, decoded from a TLV signal routed by its @TlvMsg
 * codes. Tag 1 is the result code, tag 2 its text and tag 3 the count. Both numbers are read as
 * unsigned 32-bit values into Longs.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 获取房间在线人数
 */
@TlvMsg(moduleId = 0x6A , msgCode = 0x558)
public class GetOnlineUserCountResp extends TlvSignal {
	
	/**
	 * 结果码
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;
	
	/**
	 * 结果信息
	 */
	@TlvSignalField(tag = 2)
	private String msg;
	
	/**
	 * 在线人数
	 */
	@TlvSignalField(tag = 3 , unsigned = Unsigned.UINT32)
	private Long peopleCount;

	/**
	 * Formats the three fields as result|msg|peopleCount for logs.
	 */
	@Override
	public String toString() {
		return "GetOnlineUserCountResp:{result:" + result + "|msg:" + msg + "|peopleCount:" + peopleCount + "}";
	}

	public Long getResult()
	{
		return result;
	}

	public void setResult(Long result)
	{
		this.result = result;
	}

	public String getMsg()
	{
		return msg;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public Long getPeopleCount() {
		return peopleCount;
	}

	public void setPeopleCount(Long peopleCount) {
		this.peopleCount = peopleCount;
	}
	
}
