/*
 * Reply to a gift search, bound to module 106 and message 1076 by the TlvMsg annotation. It
 * carries a result code, message text and matching QueryGiftInfo records under tags 200 to 202,
 * the same tags and layout as QueryUserGiftsResp.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 功能： 搜索礼品响应
*/
@TlvMsg(moduleId=106,msgCode=1076)
public class SearchGiftsResp extends TlvSignal {
	/**
	 * Unsigned 32-bit on the wire, kept in a Long so values above Integer.MAX_VALUE fit.
	 */
	@TlvSignalField(tag = 200,unsigned = Unsigned.UINT32)
	private Long result; // 0:成功!非0:失败
    @TlvSignalField(tag = 201)
	private String msg; // 返回消息
    /**
     * Holds whatever list reference is set or decoded and stays null until then, so callers should
     * check for null.
     */
    @TlvSignalField(tag = 202)
    private List<QueryGiftInfo> queryGiftInfos; //查询礼品信息
	@Override
	public String toString(){
		// A null list prints as null; otherwise the list's own toString is used.
		return  "SearchGiftsResp:{" 
							+"result:"+result
							+"|msg:"+msg
							+"|queryGiftInfos:"+queryGiftInfos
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

	public List<QueryGiftInfo> getQueryGiftInfos() {
		return queryGiftInfos;
		}

	public void setQueryGiftInfos(List<QueryGiftInfo> queryGiftInfos) {
		this.queryGiftInfos = queryGiftInfos;
		}
	
}
