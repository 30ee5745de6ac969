/*
 * Client-to-server request to exchange a product. It carries a UINT32 user id, a product id, a
 * quantity and a telephone string, with public moduleId 0x2400 and msgCode 0x45 on each instance.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 客户端 ------> 服务器
 * 礼品兑换请求
 */
@TlvVoMsg
public class ExchangeProductReq extends TlvSignal {
	/**
	 * Per-instance, non-final values, so every new object starts with 0x2400 and 0x45, but a
	 * caller may overwrite either.
	 */
	public int moduleId = 0x2400;
	public int msgCode = 0x45;
	
	//云蛙号
	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	//礼品ID
	@TlvSignalField(tag = 0x02)
	private Integer productId;
	
	//兑换数量
	@TlvSignalField(tag = 0x03)
	private Integer count;
	
	//电话
	@TlvSignalField(tag = 0x04)
	private String telephone;
	
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	/**
	 * count is taken as set, with no check here, so zero, negative or null values pass through
	 * unchanged.
	 */
	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * The telephone string is stored exactly as given; this class does no format or length check.
	 */
	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}


	/**
	 * There are no separators between fields, so the values run together in logs, for example
	 * "fenberixId:5productId:3".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ExchangeProductReq:{");
		sb.append("fenberixId:").append(fenberixId);
		sb.append("productId:").append(productId);
		sb.append("count:").append(count);
		sb.append("telephone:").append(telephone);
		sb.append("}");
		return sb.toString();
	}
}
