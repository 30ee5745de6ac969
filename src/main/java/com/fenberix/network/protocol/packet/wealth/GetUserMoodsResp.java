/*
 * Reply with result and msg under tags 200 and 201, plus the user id and mood count under tags 1
 * and 2. It has no accessors, so the values show only through toString.
 */
package com.fenberix.network.protocol.packet.wealth;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * @描述： 获取用户表情数量返回
 */
@TlvMsg(moduleId = 0x65 ,msgCode = 0x02)
public class GetUserMoodsResp extends TlvSignal {

	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	@TlvSignalField(tag = 201)
	private String msg;
	
	
	/**
	 * Marked UINT32, while moods under tag 2 carries no unsigned marker.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
	
	/**
	 * A signed Long, so its range is the full Java long range.
	 */
	@TlvSignalField(tag = 2)
	private Long moods;


	@Override
	public String toString() {
		return "GetUserMoodsResp [result=" + result + ", msg=" + msg
				+ ", fenberixId=" + fenberixId + ", moods=" + moods + "]";
	}

	
	
	
}
