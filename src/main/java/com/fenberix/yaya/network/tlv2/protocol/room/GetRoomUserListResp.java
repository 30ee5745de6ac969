/*
 * Reply to a room user list query, decoded from a TLV signal selected by its @TlvMsg codes.
 * Besides the unsigned result code and the message, tag 3 maps to a list of QueryRoomUserInfo
 * entries.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.logic.model.serializable.QueryRoomUserInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 房间用户列表请求返回
 */
@TlvMsg(moduleId = 0x76, msgCode = 0x232)
public class GetRoomUserListResp extends TlvSignal {
	
	/**
	 * 返回结果  0正确   其他：错误类型
	 */
	@TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
	private Long result ;
	
	/**
	 *说明
	 */
	@TlvSignalField(tag = 2)
	private String msg ;
	
	/**
	 * 用户列表
	 */
	@TlvSignalField(tag = 3)
	private List<QueryRoomUserInfo> roomUserList;

	/**
	 * The list is printed through its own toString, so the output grows with the number of users.
	 */
	@Override
	public String toString() {
		return "GetRoomUserListResp{" +
				"result=" + result +
				", msg='" + msg + '\'' +
				", roomUserList=" + roomUserList +
				'}';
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

	public List<QueryRoomUserInfo> getRoomUserList() {
		return roomUserList;
	}

	public void setRoomUserList(List<QueryRoomUserInfo> roomUserList) {
		this.roomUserList = roomUserList;
	}
}
