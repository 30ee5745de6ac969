/*
 * Response message bound to module 0x6a and code 0x718. It carries a status and message at tags
 * 200 and 201, a URL template string at tag 1 and a type string at tag 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 获取 URL 模板应答
 */
@TlvMsg(moduleId = 0x6a, msgCode = 0x718)
public class GetUrlTemplateResp extends TlvSignal {

	/**
	 * The status is UINT32 held in a Long.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	/**
	 * The template is returned as a raw String; nothing in this class fills in or checks its
	 * contents.
	 */
	@TlvSignalField(tag = 1)
	private String urlTemplate;

	@TlvSignalField(tag = 2)
	private String type;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getUrlTemplate() {
		return urlTemplate;
	}

	public String getType() {
		return type;
	}

	/**
	 * Prints every field in declaration order, nulls included.
	 */
	@Override
	public String toString() {
		return "GetUrlTemplateResp:{" + "result:" + result
				+ "|msg:" + msg
				+ "|urlTemplate:" + urlTemplate
				+ "|type:" + type + "}";
	}
}
