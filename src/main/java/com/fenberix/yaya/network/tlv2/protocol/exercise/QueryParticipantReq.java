/*
 * Paged search for the participants of one vote, with a keyword, under module 20480 and code 901.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

@TlvVoMsg
public class QueryParticipantReq extends TlvSignal {
	
	public int moduleId=20480;
	public int msgCode=901;
		
	@TlvSignalField(tag=1)
	private Integer voteId;
	
	/**
	 * The keyword has no default, so it stays null unless setKeyWord is called.
	 */
	@TlvSignalField(tag=2)
	private String keyWord; 
	
	@TlvSignalField(tag=3)
	private Integer page=0;//页码从0开始

	@TlvSignalField(tag=4)
	private Integer pageSize=20;//每页条数

	public String toString(){
		return "QueryParticipantReq:{"+
			"voteId:"+voteId+
			"|keyWord:"+keyWord+
			"|page:"+page+
			"|pageSize:"+pageSize+
			"}";
	}

	public Integer getVoteId(){
		return voteId;
	}

	public void setVoteId(Integer voteId){
		this.voteId = voteId;
	}

	
	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	/**
	 * Null or negative pages are reset to 0 and written back to the field before being returned.
	 */
	public Integer getPage(){
		if(page == null || page<0){
			page = 0;
		}
		return page;
	}

	public void setPage(Integer page){
		this.page = page;
	}

	/**
	 * Clamps only from above: null or 35 becomes 20 and is stored, while 0 or -5 is returned
	 * unchanged.
	 */
	public Integer getPageSize(){
		if(pageSize == null || pageSize > 20){
			pageSize = 20;
		}
		return pageSize;
	}

	public void setPageSize(Integer pageSize){
		this.pageSize = pageSize;
	}
}
