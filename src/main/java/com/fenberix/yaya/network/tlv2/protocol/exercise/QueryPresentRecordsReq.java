/*
 * Paged request for the present-giving records of one crowdfunding activity under module 20480 and
 * code 597. Pages count from 0 with 8 records per page by default. The getters repair out-of-range
 * values by writing the corrected value back into the fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.exercise;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryPresentRecordsReq extends TlvSignal {
	
	public int moduleId=20480;
	public int msgCode=597;
		
	/**
	 * Declared UINT32 on the wire while held as an Integer.
	 */
	@TlvSignalField(tag=1,unsigned=Unsigned.UINT32)
	private Integer crowdfundingId;//	INT32 	Y 	活动ID(众筹ID)

	@TlvSignalField(tag=2)
	private Integer presentRecordPage=0;//页码从0开始

	@TlvSignalField(tag=3)
	private Integer presentRecordPageSize=8;//每页条数

	public String toString(){
		return "QueryPresentRecordsReq:{"+
			"crowdfundingId:"+crowdfundingId+
			"|presentRecordPage:"+presentRecordPage+
			"|presentRecordPageSize:"+presentRecordPageSize+
			"}";
	}

	public Integer getCrowdfundingId(){
		return crowdfundingId;
	}

	public void setCrowdfundingId(Integer crowdfundingId){
		this.crowdfundingId = crowdfundingId;
	}

	/**
	 * Null or negative becomes 0; for example, a stored -1 is returned as 0 and the field then
	 * holds 0.
	 */
	public Integer getPresentRecordPage(){
		if(presentRecordPage == null || presentRecordPage<0){
			presentRecordPage = 0;
		}
		return presentRecordPage;
	}

	public void setPresentRecordPage(Integer presentRecordPage){
		this.presentRecordPage = presentRecordPage;
	}

	/**
	 * Null, 0 or negatives become 1, so the size read here is always at least 1; large sizes are
	 * not capped.
	 */
	public Integer getPresentRecordPageSize(){
		if(presentRecordPageSize == null || presentRecordPageSize < 1){
			presentRecordPageSize = 1;
		}
		return presentRecordPageSize;
	}

	public void setPresentRecordPageSize(Integer presentRecordPageSize){
		this.presentRecordPageSize = presentRecordPageSize;
	}
}
