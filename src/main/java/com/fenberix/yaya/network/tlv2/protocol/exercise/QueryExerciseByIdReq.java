/*
 * Request for one exercise by its ID, sent under module 20480 with code 823; QueryExerciseByIdResp
 * declares code 824.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class QueryExerciseByIdReq extends TlvSignal {
	
	public int moduleId=20480;
	public int msgCode=823;
		
	/**
	 * There is no default, so exerciseId stays null until setExerciseId is called.
	 */
	@TlvSignalField(tag=1)
	private Integer exerciseId;//当前活动ID

	public String toString(){
		return "QueryExerciseByIdReq:{"+
			"exerciseId:"+exerciseId+
			"}";
	}

	public void setExerciseId(Integer exerciseId){
		this.exerciseId = exerciseId;
	}
	
	public Integer getExerciseId() {
		return exerciseId;
	}
}
