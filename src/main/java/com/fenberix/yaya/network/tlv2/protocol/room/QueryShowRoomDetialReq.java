/*
 * Request naming a user id and a room id as UINT32 Longs plus an app id string, with the plain
 * message codes 0xa500 and 0x213 in instance fields. 0xa500 is the same module value that
 * QueryRoomConsumersReq uses.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryShowRoomDetialReq extends TlvSignal{
	
	public int moduleId = 0xa500;
    public int msgCode =  0x213;

    @TlvSignalField(tag = 0x01,unsigned=Unsigned.UINT32)
    private Long fenberixId;
    
    @TlvSignalField(tag = 0x02,unsigned=Unsigned.UINT32)
    private Long roomId;
    
    @TlvSignalField(tag = 0x03)
    private String appId;
  
    /**
     * Appends through StringBuffer, so unset fields print as null. For example, with only roomId 7
     * set it gives QueryShowRoomDetialReq:{fenberixId:null|roomId:7|appId:null}.
     */
    @Override 
    public String toString(){
    	return new StringBuffer("QueryShowRoomDetialReq:{").append("fenberixId:")
			.append(this.fenberixId).append("|roomId:").append(this.roomId)
			.append("|appId:").append(this.appId).append("}")
			.toString();
    }
  
    public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
	public Long getRoomId() {
		return roomId;
	}
	
	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}
	
	public String getAppId() {
		return appId;
	}
	
	public void setAppId(String appId) {
		this.appId = appId;
	}
}
