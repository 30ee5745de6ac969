/*
 * Response to the order detail request, with a result flag under tag 200, a message under tag 201
 * and one MallDelivery under tag 202. It is populated through setters and read through getters,
 * with no other logic.
 */
package com.fenberix.yaya.network.tlv2.protocol.integral;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 商品流水记录详情
 */
@TlvMsg(moduleId = 0x6A, msgCode = 0x508)
public class MallOrderDetailResp  extends TlvSignal {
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
	 * 查询商城商品流水详情
	 */
	@TlvSignalField(tag = 202)
	private MallDelivery mallDelivery;

	/**
	 * Null when no result was set, which is distinct from 0, the documented failure value.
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
	 * May be null, for example when the result is a failure and no detail is present.
	 */
	public MallDelivery getMallDelivery() {
		return mallDelivery;
	}

	public void setMallDelivery(MallDelivery mallDelivery) {
		this.mallDelivery = mallDelivery;
	}

	/**
	 * The nested MallDelivery is printed through its own toString, or as null.
	 */
	@Override
	public String toString() {
		return "MallOrderDetailResp:{result:" + result + 
				"|msg:" + msg + "|mallDelivery:" + mallDelivery + "}";
	}
	
}
