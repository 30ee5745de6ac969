/*
 * Reply (module 106, code 868) to setting an album cover. It carries a UINT32 result under tag 1
 * and a feedback message under tag 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置相册封面应答
 */
@TlvMsg(moduleId = 106, msgCode = 868)
public class SetAlbumCoverResp extends TlvSignal {

	/**
	 * result stays null if tag 1 is absent.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result; // 请求是否成功

	@TlvSignalField(tag = 2)
	private String msg; // 反馈消息

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		return "SetAlbumCoverResp [result=" + result + ", msg=" + msg + "]";
	}
}
