/*
 * Decoded reply to a logout, echoing room ID and user ID in tags 1 and 2 alongside the status pair
 * in tags 208 and 209. No accessors are declared, so its contents show only through toString.
 */
package com.fenberix.network.protocol.packet.avtran1;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 音视频退出响应
 * @ModuleClass 21
 */
@TlvMsg(moduleId = 21,msgCode=50331665)
public class LogoutAvResp extends TlvSignal {
	
	/**
	 * Starts at 0 until a decoded value is assigned.
	 */
	@TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
	private Long result = 0l;

	@TlvSignalField(tag = 209)
	private String msg;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long roomId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@Override
	public String toString() {
		return "LogoutAvResp [result=" + result + ", msg=" + msg + ", roomId="
				+ roomId + ", fenberixId=" + fenberixId + "]";
	}
}
