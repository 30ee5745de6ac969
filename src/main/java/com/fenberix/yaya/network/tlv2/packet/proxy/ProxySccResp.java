package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * SCC代理应答
 * 外层封装，uuid以-开头时packet为json协议，以+开头时为tlv协议
 */
@TlvMsg(moduleId = 0x08, msgCode = 0x00010009)
public class ProxySccResp extends TlvSignal {

	@TlvSignalField(tag = 3)
	private String uuid; // 请求消息的uuid

	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long result; // 代理结果

	@TlvSignalField(tag = 10)
	private byte[] packet; // 应答的数据

	public Long getResult() {
		return result;
	}

	public byte[] getPacket() {
		return packet;
	}

	/**
	 * The uuid travels in tag 3 of this reply, so it is read from the field decoded here.
	 */
	@Override
	public String getUuid() {
		return uuid;
	}

	@Override
	public String toString() {
		return "ProxySccResp [uuid=" + uuid + ", result=" + result + ", packet=" + packet + "]";
	}
}
