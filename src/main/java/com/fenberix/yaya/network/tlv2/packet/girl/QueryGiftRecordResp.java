/*
 * Reply to the gift-record query: a result code and message under tags 200 and 201, and the page
 * of GiftRecord entries under tag 202, with module and message codes fixed by the class-level
 * TlvMsg annotation. toString prints the list through each GiftRecord's own toString, and a list
 * that was never set prints as null.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询收礼记录返回
 */
@TlvMsg(moduleId = 106, msgCode = 864)
public class QueryGiftRecordResp extends TlvSignal{
	
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;						//返回码 	
	@TlvSignalField(tag = 201)
	private String msg;							//提示信息
	@TlvSignalField(tag = 202)
	private List<GiftRecord> giftRecords;		//收礼记录列表
	
	@Override
	public String toString() {
		return "QueryGiftRecordResp:{result:"+result+"|msg:"+msg+"|giftRecords:"+giftRecords+"}";
	}
	
	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<GiftRecord> getGiftRecords() {
		return giftRecords;
	}

	public void setGiftRecords(List<GiftRecord> giftRecords) {
		this.giftRecords = giftRecords;
	}
	
}
