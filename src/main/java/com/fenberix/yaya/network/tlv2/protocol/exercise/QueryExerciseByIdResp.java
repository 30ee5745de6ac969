/*
 * Response to a lookup of one exercise: a result code, a message and an ExerciseInfo, under module
 * 106 and code 824. Result and message use tags 200 and 201, as in the other response types
 * alongside it.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=106,msgCode=824)
public class QueryExerciseByIdResp extends TlvSignal {
	
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;//操作结果
	
	@TlvSignalField(tag=201)
	private String msg;//操作信息
	
	/**
	 * ExerciseInfo is imported from the logic model's serializable package rather than defined
	 * beside the other payload types.
	 */
	@TlvSignalField(tag=202)
	private ExerciseInfo exerciseInfo;//当前活动的信息

	public String toString(){
		return "QueryExercisesResp:{"+
			"result:"+result+
			"|msg:"+msg+
			"|exerciseInfo:"+exerciseInfo+
			"}";
	}

	public Long getResult(){
		return result;
	}

	public void setResult(Long result){
		this.result = result;
	}

	public String getMsg(){
		return msg;
	}

	public void setMsg(String msg){
		this.msg = msg;
	}

	public ExerciseInfo getExerciseInfo(){
		return exerciseInfo;
	}

	public void setExerciseInfo(ExerciseInfo exerciseInfo){
		this.exerciseInfo = exerciseInfo;
	}
}
