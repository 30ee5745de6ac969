/*
 * Request for a random live-status lookup that carries only the unsigned 32-bit user id under tag
 * 1. The moduleId and msgCode fields name the target, and toString prints the id.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 随机查询直播状态信息请求
 */
@TlvVoMsg
public class QueryRandomChairInfoReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xA500;
	/** 协议号 */
	public int msgCode = 0x307;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	@Override
	public String toString() {
		return "QueryRandomChairInfoReq:{" + "fenberixId:" + fenberixId + "}";
	}
}
