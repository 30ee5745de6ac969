package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 设置房间背景请求(与 SetRoomIconUrlReq 等同属 0x5000 房间设置接口)
 */
@TlvVoMsg
public class SetRoomBackgroundUrlReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x221;
}
