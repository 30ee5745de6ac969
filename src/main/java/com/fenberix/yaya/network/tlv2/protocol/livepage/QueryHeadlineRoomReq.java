/*
 * Request for the headline room. It carries only the user id as an unsigned 32-bit value under tag
 * 1 and the OS type under tag 2, and its moduleId and msgCode fields give the target.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询头条房间请求
 */
@TlvVoMsg
public class QueryHeadlineRoomReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xA500;
	/** 协议号 */
	public int msgCode = 0x311;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String osType;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}
}
