/*
 * Request for one star show's details under module 20480 and code 643, giving the show ID, an
 * active-user count and a user ID.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryStarShowDetailReq extends TlvSignal {
	
	public int moduleId=20480;
	public int msgCode=643;
		
	@TlvSignalField(tag=1)
	private Integer starShowId;//演唱会ID

	/**
	 * Defaults to 6; getActiveUserSize raises null or values below 1 to 1.
	 */
	@TlvSignalField(tag=2)
	private Integer activeUserSize=6;

	/**
	 * Declared UINT32 and held in a Long, which covers the full range up to 4294967295.
	 */
	@TlvSignalField(tag=3,unsigned=Unsigned.UINT32)
	private Long fenberixId;//用户ID
	
	
	public String toString(){
		return "QueryStarShowDetailReq:{"+
			"|starShowId:"+starShowId+
			"|activeUserSize:"+activeUserSize+
			"|fenberixId:"+fenberixId+
			"}";
	}



	public Integer getStarShowId(){
		return starShowId;
	}

	public void setStarShowId(Integer starShowId){
		this.starShowId = starShowId;
	}

	/**
	 * Writes the repaired value back, so after a stored 0 is read, the field itself holds 1.
	 */
	public Integer getActiveUserSize(){
		if(activeUserSize == null || activeUserSize < 1){
			activeUserSize = 1;
		}
		return activeUserSize;
	}

	public void setActiveUserSize(Integer activeUserSize){
		this.activeUserSize = activeUserSize;
	}



	public Long getFenberixId() {
		return fenberixId;
	}



	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
	
	
}
