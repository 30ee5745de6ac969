/*
 * Holds the three identifying fields for a free-gift request under module 0xBD00 and message 0x03:
 * the user's permanent id, appId and OS type, tagged 1 to 3. As in the other requests here, the
 * codes are public instance fields rather than @TlvMsg values.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.free;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 
 * 用户赠送免费礼物
 * 
 */ 
@TlvVoMsg
public class GiveUserFreeGiftReq extends TlvSignal {
	
	public int moduleId = 0xBD00;     //模块号
	public int msgCode= 0x03;  //消息号
	
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;          //用户永久ID
	@TlvSignalField(tag = 2)
	private String appId;      //appId
	@TlvSignalField(tag = 3)
	private String osType;      //ANDOROD IOS
	
	@Override
	public String toString() {
		// Strings are quoted in the output and the id is not, so an unset appId shows as
		// appId='null'.
		return "GiveUserFreeGiftReq{" +
				"fenberixId=" + fenberixId + ", " +
				"appId='" + appId + '\'' + ", " +
				"osType='" + osType + '\'' +
				'}';
	}
	
	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	
}
