/*
 * Holds the reply to a gift detail query, bound to module 106 and message 920 by the TlvMsg
 * annotation. Each field has a TlvSignalField tag, so TlvSignal can map the result code (200),
 * message text (201) and nested QueryGiftDetail (202) to their fields. The getters and setters
 * only read and write those fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId=106,msgCode=920)
public class QueryGiftDetailResp extends TlvSignal {
	/**
	 * Read as unsigned 32-bit and kept in a Long, since values above Integer.MAX_VALUE (up to
	 * 4294967295) would not fit in an int.
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result; // 0:成功!非0:失败
	@TlvSignalField(tag = 201)
	private String msg; // 返回消息
	@TlvSignalField(tag = 202)
	private QueryGiftDetail queryGiftDetail; // 查询礼品详情
	
	@Override
	public String toString(){
		// Null fields print as the text null, e.g.
		// QueryGiftDetailResp:{result:0|msg:null|queryGiftDetail:null}.
		return  "QueryGiftDetailResp:{" 
							+"result:"+result
							+"|msg:"+msg
							+"|queryGiftDetail:"+queryGiftDetail
							+"}";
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
	public QueryGiftDetail getQueryGiftDetail() {
		return queryGiftDetail;
		}
	public void setQueryGiftDetail(QueryGiftDetail queryGiftDetail) {
		this.queryGiftDetail = queryGiftDetail;
		}
}
