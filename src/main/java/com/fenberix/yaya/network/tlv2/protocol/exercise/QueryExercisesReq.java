/*
 * Paged request for the exercise list under module 20480 and code 645, with page and page size
 * defaulting to 0 and 20.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class QueryExercisesReq extends TlvSignal {
	
	public int moduleId=20480;
	public int msgCode=645;
		
	@TlvSignalField(tag=1)
	private Integer exercisePage=0;//页码从0开始

	@TlvSignalField(tag=2)
	private Integer exercisePageSize=20;//每页条数

	public String toString(){
		return "QueryExercisesReq:{"+
			"exercisePage:"+exercisePage+
			"|exercisePageSize:"+exercisePageSize+
			"}";
	}

	/**
	 * Repairs the field in place: null or negative becomes 0, so -3 reads back as 0 and stays 0
	 * afterwards.
	 */
	public Integer getExercisePage(){
		if(exercisePage == null || exercisePage<0){
			exercisePage = 0;
		}
		return exercisePage;
	}

	public void setExercisePage(Integer exercisePage){
		this.exercisePage = exercisePage;
	}

	/**
	 * Null or anything below 1 is replaced by 1 and stored; there is no upper limit, so 500 passes
	 * unchanged.
	 */
	public Integer getExercisePageSize(){
		if(exercisePageSize == null || exercisePageSize < 1){
			exercisePageSize = 1;
		}
		return exercisePageSize;
	}

	public void setExercisePageSize(Integer exercisePageSize){
		this.exercisePageSize = exercisePageSize;
	}
}
