/*
 * Response holding one vote's details under module 106 and code 630: the result and message, plus
 * a VoteDetail at tag 202.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=106,msgCode=630)
public class QueryVoteDetailResp extends TlvSignal {
	
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;//操作结果
	
	@TlvSignalField(tag=201)
	private String msg;//操作信息
	
	/**
	 * A nested object; toString prints it through VoteDetail's own toString, or as "null" when it
	 * is absent.
	 */
	@TlvSignalField(tag=202)
	private VoteDetail voteDetail;//当前活动的信息


	public String toString(){
		return "QueryVoteDetailResp:{"+
			"result:"+result+
			"|msg:"+msg+
			"|voteDetail:"+voteDetail+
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

	public VoteDetail getVoteDetail(){
		return voteDetail;
	}

	public void setVoteDetail(VoteDetail voteDetail){
		this.voteDetail = voteDetail;
	}

}
