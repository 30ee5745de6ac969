/*
 * Room user notification carrying the same user details as LineUser plus a join flag byte under
 * tag 6. Here os sits under tag 5, while LineUser uses tag 6 for os, so the two layouts differ and
 * a field cannot be moved between them by tag.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/** 
 * 用户进入房间通知
 */
@TlvMsg(moduleId = 7,msgCode = 12544)
public class ZlineUserJoinNotify extends TlvSignal{
	/** 
	* 用户Id
	*/ 
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/** 
	* 用户昵称
	*/ 
	@TlvSignalField(tag = 2)
	private String nickName;
	
	/** 
	* 用户自定义数据
	*/ 
	@TlvSignalField(tag = 3)
	private byte[] userData;
	
	/** 
	* 当前版本ID
	*/ 
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long versionId;
	
	/** 
	* 用户操作系统
	*/ 
	@TlvSignalField(tag = 5)
	private Byte os;
	
	/** 
	* 加入标志位
	*/ 
	@TlvSignalField(tag = 6)
	private Byte join;

	public ZlineUserJoinNotify(){}
	
	@Override
	public String toString() {
		return "ZlineUserJoinNotify [fenberixId=" + fenberixId + ", nickName=" + nickName + ", userData="
				+ Arrays.toString(userData) + ", versionId=" + versionId + ", os=" + os + ", join=" + join + "]";
	}
}
