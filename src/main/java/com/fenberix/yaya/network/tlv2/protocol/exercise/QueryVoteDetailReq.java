/*
 * Request for a vote's details together with a page of its participants, under module 20480 and
 * code 629. The page defaults to 0 and the page size to 20. The getters correct bad values by
 * storing the corrected value back.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class QueryVoteDetailReq extends TlvSignal {
	
	public int moduleId=20480;
	public int msgCode=629;
		
	@TlvSignalField(tag=1)
	private Integer voteId;//当前活动ID

	@TlvSignalField(tag=2)
	private Integer participantPage=0;//活动参与者页面从0开始

	@TlvSignalField(tag=3)
	private Integer participantPageSize=20;//每个页面中活动参与者的个数

	/**
	 * Held as a Long, with no unsigned option on its tag.
	 */
	@TlvSignalField(tag=4)
	private Long fenberixId;//用户ID

	public String toString(){
		return "QueryVoteDetailReq:{"+
			"|voteId:"+voteId+
			"|participantPage:"+participantPage+
			"|participantPageSize:"+participantPageSize+
			"|fenberixId:"+fenberixId+
			"}";
	}


	public Integer getVoteId(){
		return voteId;
	}


	public void setVoteId(Integer voteId){
		this.voteId = voteId;
	}


	/**
	 * Null or negative pages come back as 0; for example, -2 reads as 0 and stays stored as 0.
	 */
	public Integer getParticipantPage(){
		if(participantPage == null || participantPage<0){
			participantPage = 0;
		}
		return participantPage;
	}

	public void setParticipantPage(Integer participantPage){
		this.participantPage = participantPage;
	}

	/**
	 * Null or values under 1 become 1, so a stored 0 reads back as 1. There is no upper cap here,
	 * unlike QueryParticipantReq, whose page size getter caps at 20.
	 */
	public Integer getParticipantPageSize(){
		if(participantPageSize == null || participantPageSize < 1){
			participantPageSize = 1;
		}
		return participantPageSize;
	}

	public void setParticipantPageSize(Integer participantPageSize){
		this.participantPageSize = participantPageSize;
	}

	public Long getFenberixId() {
		return fenberixId;
	}


	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}	
	
}
