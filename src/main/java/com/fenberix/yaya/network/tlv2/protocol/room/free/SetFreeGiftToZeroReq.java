/*
 * Carries a user's permanent id (UINT32, tag 1) and OS type (tag 2) for message 0x15 of module
 * 0xBD00. As in the other requests under that module, the two codes are public instance fields, so
 * each instance holds them and callers may change them.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.free;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class SetFreeGiftToZeroReq extends TlvSignal {
	public int moduleId = 0xBD00;     //模块号
	public int msgCode= 0x15;  //消息号
	
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32 )
	private Long fenberixId;          //用户永久ID
	@TlvSignalField(tag = 2 )
	private String osType;      //ANDOROD IOS
	@Override
	public String toString() {
		return "SetFreeGiftToZeroReq:{fenberixId:" + fenberixId + "|osType:" + osType + "}";
	}
	public Long getFenberixId() {
		return fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	public String getOsType() {
		return osType;
	}
	public void setOsType(String osType) {
		this.osType = osType;
	}
	
}
