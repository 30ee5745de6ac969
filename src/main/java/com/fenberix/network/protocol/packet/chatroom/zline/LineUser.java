/*
 * Describes one room user as a nested TLV value. Each field carries its own tag number through its
 * annotation, tag 5 is unused here, and both ID fields are marked as unsigned 32-bit.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.Arrays;

/** 
 * 房间用户
 */
@TlvVoMsg
public class LineUser extends TlvSignal{
	/** 
	* 用户ID
	*/ 
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/** 
	* 用户名
	*/ 
	@TlvSignalField(tag = 2)
	private String nickName;
	
	/** 
	* 用户自定义数据
	*/ 
	@TlvSignalField(tag = 3)
	private byte[] userData;
	
	/** 
	* 当前版本id
	*/ 
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long versionId;
	
	/** 
	* 操作系统
	*/ 
	@TlvSignalField(tag = 6)
	private Byte os;

	@Override
	public String toString() {
		// Arrays.toString prints the bytes of userData one by one, or null when it is unset.
		return "LineUser [fenberixId=" + fenberixId + ", nickName=" + nickName + ", userData=" + Arrays.toString(userData)
				+ ", versionId=" + versionId + ", os=" + os + "]";
	}
}
