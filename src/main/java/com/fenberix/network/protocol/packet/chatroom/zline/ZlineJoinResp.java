/*
 * Reply to the join request. It carries result under tag 208 and msg under 209, as the other zline
 * replies do, then the room ID and the room's list of LineUser entries.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/** 
 * zLine进入房间回复
 */
@TlvMsg(moduleId = 7,msgCode = 12289)
public class ZlineJoinResp extends TlvSignal{
	/** 
	* 请求结果
	*/ 
	@TlvSignalField(tag = 208, unsigned = Unsigned.UINT32)
	private Long result = 0L;
	
	/** 
	* 请求失败时的失败信息
	*/ 
	@TlvSignalField(tag = 209)
	private String msg;
	
	/** 
	* 房间id
	*/ 
	@TlvSignalField(tag = 1)
	private String lineId;
	
	/** 
	* 房间用户链表
	*/ 
	@TlvSignalField(tag = 2)
	private List<LineUser> lineUsers;

	public ZlineJoinResp(){}
	
	/**
	 * Returns 0L when no result was assigned, because of the field initializer.
	 */
	public Long getResult() {
		return result;
	}
	
	public String getMsg() {
		return msg;
	}
	
	@Override
	public String toString() {
		// The list prints each LineUser through its own toString.
		return "ZlineJoinResp [result=" + result + ", msg=" + msg + ", lineId=" + lineId + ", lineUsers=" + lineUsers
				+ "]";
	}
}
