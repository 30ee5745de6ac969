/*
 * Reports after login the range of group cloud messages waiting to be fetched, as the half-open
 * interval (beginId, endId]. Both ends are primitive ints and read 0 if never filled.
 */
package com.fenberix.yaya.network.tlv2.protocol.im.cloud;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 上线后群云端消息通知，(beginId, endId]为待拉取的序号
 */
@TlvMsg(moduleId = 0x0b, msgCode = 0x30404)
public class GroupCloudNotify extends TlvSignal {

	/**
	 * Exclusive: with beginId 10 and endId 15, ids 11 through 15 are pending, which is endId -
	 * beginId = 5 of them, and equal ids mean none.
	 */
	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private int beginId; // 起始序号

	@TlvSignalField(tag = 0x02, unsigned = Unsigned.UINT32)
	private int endId; // 结束序号

	public int getBeginId() {
		return beginId;
	}

	public int getEndId() {
		return endId;
	}

	@Override
	public String toString() {
		return "GroupCloudNotify [beginId=" + beginId + ", endId=" + endId + "]";
	}
}
