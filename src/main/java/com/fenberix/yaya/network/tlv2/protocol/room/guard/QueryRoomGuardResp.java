/*
 * Reply bound to module 0x65 and message 0x110 via @TlvMsg. It carries a UINT32 result, a message
 * text and a list of RoomGuardUserInfo entries under tag 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.guard;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 0x65, msgCode = 0x110)
public class QueryRoomGuardResp extends TlvSignal {
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32 )
    public Long result;          // 0-成功，1-失败
	@TlvSignalField(tag = 2)
    public String msg;           // 消息结果描述
    /**
     * result and msg are public, but guardUserInfos is private and reachable only through its
     * getter and setter. The list stays null until set.
     */
    @TlvSignalField(tag = 3)
    private List<RoomGuardUserInfo> guardUserInfos;  //守护用户列表
    
	@Override
	public String toString() {
		return "QueryRoomGuardResp:{result:" + result + "|msg:" + msg + "|guardUserInfos:" + guardUserInfos + "}";
	}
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
	public List<RoomGuardUserInfo> getGuardUserInfos() {
		return guardUserInfos;
	}
	public void setGuardUserInfos(List<RoomGuardUserInfo> guardUserInfos) {
		this.guardUserInfos = guardUserInfos;
	}
}
