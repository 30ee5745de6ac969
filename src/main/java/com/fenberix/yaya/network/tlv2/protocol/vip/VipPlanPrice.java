/*
 * Carries one payment price option as a TLV message, where each of the five fields is bound to its
 * own tag, 0x01 through 0x05, by its TlvSignalField annotation. Only the plan identifier asks for
 * an unsigned 32-bit conversion, and the other fields use the annotation defaults. The getters and
 * setters hold no logic, so values pass through unchanged in both directions.
 */
package com.fenberix.yaya.network.tlv2.protocol.vip;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 支付价格方案
 */
@TlvVoMsg
public class VipPlanPrice extends TlvSignal {

	/**
	 * 计费方案ID
	 */
	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Integer planId;
	/**
	 * 货币类型
	 */
	@TlvSignalField(tag = 0x02)
	private Integer currencyType;
	/**
	 * 金额
	 */
	@TlvSignalField(tag = 0x03)
	private Integer price;
	
	/**
	 * 序号
	 */
	@TlvSignalField(tag = 0x04)
	private Integer index;
	
	/**
	 * 计费点图片
	 */
	@TlvSignalField(tag = 0x05)
	private String payPicUrl;
	

	@Override
	public String toString() {
		// Builds a one-line dump with the fields joined by a pipe, and a null field is appended as
		// the text null, so a price with only planId 7 and price 600 set prints
		// VipPlanPrice:{planId:7|currencyType:null|price:600|index:null|payPicUrl:null}.
		StringBuffer sb = new StringBuffer("VipPlanPrice:{");
		sb.append("planId:").append(planId);
		sb.append("|currencyType:").append(currencyType);
		sb.append("|price:").append(price);
		sb.append("|index:").append(index);
		sb.append("|payPicUrl:").append(payPicUrl);
		sb.append("}");
		return sb.toString();
	}
	
	
	/**
	 * @return the planId
	 */
	public Integer getPlanId() {
		return planId;
	}

	/**
	 * @param planId
	 *            the planId to set
	 */
	public void setPlanId(Integer planId) {
		this.planId = planId;
	}

	/**
	 * @return the currencyType
	 */
	public Integer getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType
	 *            the currencyType to set
	 */
	public void setCurrencyType(Integer currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return the price
	 */
	public Integer getPrice() {
		return price;
	}

	/**
	 * @param price
	 *            the price to set
	 */
	public void setPrice(Integer price) {
		this.price = price;
	}


	public Integer getIndex() {
		return index;
	}


	public void setIndex(Integer index) {
		this.index = index;
	}


	public String getPayPicUrl() {
		return payPicUrl;
	}


	public void setPayPicUrl(String payPicUrl) {
		this.payPicUrl = payPicUrl;
	}
	

}
