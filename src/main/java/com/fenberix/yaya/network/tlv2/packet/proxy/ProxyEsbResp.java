/*
 * ESB proxy reply (module 0x06, code 0x00010005). It has six tagged fields that can only be read:
 * message ID, submodule ID, request uuid, proxy result, login token and raw reply data. Tags run
 * from 1 to 5, then jump to 10 for the data.
 */
package com.fenberix.yaya.network.tlv2.packet.proxy;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * ESB代理应答
 */
@TlvMsg(moduleId = 0x06, msgCode = 0x00010005)
public class ProxyEsbResp extends TlvSignal {

	/**
	 * msgId and moduleid are declared UINT32.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long msgId; // 应答消息

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long moduleid; // 子模块ID

	@TlvSignalField(tag = 3)
	private String uuid; // 请求消息的uuid

	/**
	 * result is a UINT32 proxy result code.
	 */
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long result; // 代理结果

	@TlvSignalField(tag = 5)
	private String token; // 登陆Token

	/**
	 * The reply data stays raw bytes under tag 10, and getData returns this array.
	 */
	@TlvSignalField(tag = 10)
	private byte[] data; // 应答的数据

	public Long getMsgId() {
		return msgId;
	}

	public Long getModuleid() {
		return moduleid;
	}

	public Long getResult() {
		return result;
	}

	public String getToken() {
		return token;
	}

	public byte[] getData() {
		return data;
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
		return "ProxyEsbResp [msgId=" + msgId + ", moduleid=" + moduleid + ", uuid=" + uuid + ", result=" + result +
				", token=" + token + ", data=" + data + "]";
	}
}
