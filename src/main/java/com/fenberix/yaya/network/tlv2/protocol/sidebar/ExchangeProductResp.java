/*
 * Server-to-client reply to a product exchange. It is identified by the @TlvMsg values 0x65 and
 * 0x46 rather than by moduleId and msgCode fields, and it carries a result code, a message and a
 * cumulative exchange count in tags 200 to 202.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/***
 * 
 * 服务器 ------> 客户端
 * 礼品兑换返回
 */
@TlvMsg(moduleId = 0x65, msgCode = 0x46)
public class ExchangeProductResp  extends TlvSignal {
	
	//结果码
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;
	
	//提示消息
	@TlvSignalField(tag = 201)
	private String msg;
	
	//累计兑换次数
	@TlvSignalField(tag = 202)
	private Integer exchangeQuantity;
	
	/**
	 * result is a Long because it is marked UINT32; a Long can hold the full range 0 to
	 * 4294967295, which an int cannot.
	 */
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
	
	/**
	 * exchangeQuantity is an Integer and stays null when the reply leaves tag 202 out.
	 */
	public Integer getExchangeQuantity() {
		return exchangeQuantity;
	}

	public void setExchangeQuantity(Integer exchangeQuantity) {
		this.exchangeQuantity = exchangeQuantity;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ExchangeProductResp:{");
		sb.append("result:").append(result);
		sb.append("|msg:").append(msg);	
		sb.append("|exchangeQuantity:").append(exchangeQuantity);	
		sb.append("}");
		return sb.toString();
	}
}
