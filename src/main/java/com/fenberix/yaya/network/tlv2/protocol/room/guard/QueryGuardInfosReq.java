/*
 * Carries a user's permanent id, appId, OS type and room id under tags 1 to 4 for module 0x3000,
 * message 0x31. The two codes are public instance fields rather than @TlvMsg values, so each
 * instance carries them and callers may change them.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.guard;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryGuardInfosReq extends TlvSignal {
	
	public int moduleId = 0x3000;  	//模块号
	public int msgCode= 0x31;  	    //消息号
	
	/**
	 * fenberixId and roomId are unsigned 32-bit values on the wire, held in Long so values above
	 * 2147483647 keep their sign.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;          //用户永久ID
	@TlvSignalField(tag = 2)
    private String appId;          //appId
    @TlvSignalField(tag = 3)
    private String osType;         //手机类型
    /**
     * In a TLV record the tag, not the declaration order, identifies a field. Changing a tag
     * number breaks any peer that still uses the old one.
     */
    @TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
    private Long roomId;                   //房间号
    
	
	 
	@Override
	public String toString() {
		return "QueryGuardInfosReq:{fenberixId:" + fenberixId + "|appId:" + appId + "|osType:" + osType + "|roomId:" + roomId + "}";
	}
	public Long getRoomId() {
		return roomId;
	}
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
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
	public String getOsType() {
		return osType;
	}
	public void setOsType(String osType) {
		this.osType = osType;
	}
	
	
}
