/*
 * Holds the set-room-game reply under module 0x76 and code 0x50: a UINT32 result in tag 1 and a
 * message in tag 2. Unlike most replies here it also has setters, so code can build or change a
 * reply by hand.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 设置房间游戏应答(请求 SetRoomGameReq 0xa500/0x49)
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x50)
public class SetRoomGameResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
