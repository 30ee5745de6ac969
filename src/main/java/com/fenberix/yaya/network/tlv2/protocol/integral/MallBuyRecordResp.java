/*
 * Response to the purchase record request, with a result flag under tag 200, a message under tag
 * 201 and a list of MallDelivery entries under tag 202. Callers check the result before reading
 * the list.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 商品流水记录
 */
@TlvMsg(moduleId = 0x6A, msgCode = 0x506)
public class MallBuyRecordResp extends TlvSignal {
	/**
	 * 0：失败 1：成功
	 */
	@TlvSignalField(tag = 200, unsigned=Unsigned.UINT32)
	private Long result;
	
	/**
	 * 返回提示信息
	 */
	@TlvSignalField(tag = 201)
	private String msg;
	
	/**
	 * 查询商城商品配额列表
	 */
	@TlvSignalField(tag = 202)
	private List<MallDelivery> queryMallDeliverys;

	/**
	 * Boxed Long, so it is null when no result was set rather than 0, the failure value.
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
	 * Returns the stored list itself, which may be null when no records came back.
	 */
	public List<MallDelivery> getQueryMallDeliverys() {
		return queryMallDeliverys;
	}

	public void setQueryMallDeliverys(List<MallDelivery> queryMallDeliverys) {
		this.queryMallDeliverys = queryMallDeliverys;
	}
	
	/**
	 * The list is printed through its own toString, so each MallDelivery shows as its own toString
	 * renders it.
	 */
	@Override
	public String toString() {
		return "MallBuyRecordResp:{result:" + result + 
				"|msg:" + msg + "|queryMallDeliverys:" + queryMallDeliverys + "}";
	}

}
