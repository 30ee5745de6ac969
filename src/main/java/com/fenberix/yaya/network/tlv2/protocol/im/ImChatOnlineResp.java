/*
 * Reply to ImChatOnlineReq, paired by a msgCode one higher. It returns the user id at tag 1, the
 * heartbeat value at tag 2 and a raw byte block at tag 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.im;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 用户登录响应
 */
@TlvMsg(moduleId = 4, msgCode = 83886081)
public class ImChatOnlineResp extends TlvSignal {

	// 登录用户的userId
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long userId;

	// 心跳时间
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private int heartbeat;
	
	/**
	 * Raw bytes with no unsigned converter. The array is passed in and out by reference through
	 * setxDebug and getxDebug.
	 */
	@TlvSignalField(tag = 3)
	private byte[] xDebug;


	/**
	 * 用户id
	 * 
	 * @return
	 */
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * 心跳时间
	 * 
	 * @return
	 */
	public int getHeartBeat() {
		// heartbeat is a primitive int, so this returns 0 when it was never set. userId, by
		// contrast, returns null.
		return heartbeat;
	}

	public void setHeartBeat(int heartbeat) {
		this.heartbeat = heartbeat;
	}
	
	
	public byte[] getxDebug() {
		return xDebug;
	}

	public void setxDebug(byte[] xDebug) {
		this.xDebug = xDebug;
	}

	@Override
	public String toString() {
		return "ImChatOnlineResp [userId:" + userId + " ,heartbeat:" + heartbeat + ", debug:" + xDebug + "]";
	}
}
