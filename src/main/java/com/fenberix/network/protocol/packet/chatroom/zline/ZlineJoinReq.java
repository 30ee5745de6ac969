/*
 * Builds the join-room request sent under module 7, code 12288. Callers fill the user ID, room ID,
 * name, custom data, version and OS through setters, and ZlineJoinResp under code 12289 carries
 * the reply. Tags run 1 to 6 here, while LineUser puts os under tag 6 and skips 5, so tag numbers
 * belong to each message and cannot be copied between classes.
 */
package com.fenberix.network.protocol.packet.chatroom.zline;

import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/** 
 * zLine进入房间请求
 */
@TlvMsg(moduleId = 7,msgCode = 12288)
public class ZlineJoinReq extends TlvSignal{
	/** 
	* 用户Id
	*/ 
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	/** 
	* 房间Id
	*/ 
	@TlvSignalField(tag = 2)
	private String lineId;
	
	/** 
	* 用户nick_name
	*/ 
	@TlvSignalField(tag = 3)
	private String nickName;
	
	/** 
	* 用户自定义数据
	*/ 
	@TlvSignalField(tag = 4)
	private UserData userData;
	
	/** 
	* 版本号
	*/ 
	@TlvSignalField(tag = 5, unsigned = Unsigned.UINT32)
	private Long versionId;
	
	/** 
	* 操作系统
	*/ 
	@TlvSignalField(tag = 6)
	private Byte os;

	public ZlineJoinReq(){}
	
	/**
	 * fenberixId is encoded as UINT32. A value outside 0 to 4294967295 cannot be represented in that
	 * field.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
	/**
	 * lineId is the only field with a getter.
	 */
	public String getLineId() {
		return lineId;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * userData is a UserData object here, whereas LineUser and ZlineUserJoinNotify hold their
	 * custom user data as raw bytes.
	 */
	public void setUserData(UserData userData) {
		this.userData = userData;
	}

	/**
	 * versionId is encoded as UINT32, like fenberixId.
	 */
	public void setVersionId(Long versionId) {
		this.versionId = versionId;
	}

	public void setOs(Byte os) {
		this.os = os;
	}

	@Override
	public String toString() {
		return "ZlineJoinReq [fenberixId=" + fenberixId + ", lineId=" + lineId + ", nickName=" + nickName + ", userData="
				+ userData + ", versionId=" + versionId + ", os=" + os + "]";
	}
}
