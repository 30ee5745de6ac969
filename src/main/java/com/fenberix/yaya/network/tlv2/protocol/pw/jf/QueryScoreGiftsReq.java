/*
 * Builds a paged query for score gifts by the asker's id. Page number and page size default to 0
 * and 8. It is marked TlvVoMsg, and its moduleId and msgCode are plain public fields without tag
 * annotations.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.jf;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询积分礼物  请求
 * 
 */
@TlvVoMsg
public class QueryScoreGiftsReq extends TlvSignal {

	/**
	 * The output uses the label QueryPlayGiftsReq, not this class's name.
	 */
	@Override
	public String toString() {
		return "QueryPlayGiftsReq:{" + "fenberixId:" + fenberixId + "|" + "giftPage:"
				+ giftPage + "|" + "giftPageSize:" + giftPageSize + "}";
	}

	/** 查询者的云帆id */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	 /**
	  * These public int fields carry no TlvSignalField tag, and callers can read or overwrite them
	  * directly.
	  */
	 public int  moduleId = 42240 ;
	 public  int  msgCode = 275;
	
	/** 要查询的礼物页数 */
	@TlvSignalField(tag = 2)
	private Integer giftPage = 0;
	
	/** 要查询一页有多少条礼物 */
	@TlvSignalField(tag = 3)
	private Integer giftPageSize = 8;

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * With the defaults, a request sent without these setters asks for page 0 with 8 gifts per
	 * page.
	 */
	public Integer getGiftPage() {
		return giftPage;
	}

	public void setGiftPage(Integer giftPage) {
		this.giftPage = giftPage;
	}

	public Integer getGiftPageSize() {
		return giftPageSize;
	}

	public void setGiftPageSize(Integer giftPageSize) {
		this.giftPageSize = giftPageSize;
	}
	
}
