/*
 * Maps a reply that @TlvMsg binds to module 118 and message code 404. It carries a result code and
 * a message, then a list of QueryCotalkPayTimeUnit entries under tag 3, and a minimum and a
 * maximum unit price under tags 4 and 5.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 功能说明:查询主播收费单位时间返回
 */
@TlvMsg(moduleId = 118, msgCode = 404)
public class QueryCotalkPayTimeUnitResp extends TlvSignal {
	/**
	 * result is a Long marked UINT32, so the full unsigned 32-bit range fits without going
	 * negative.
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	/**
	 * This stays null until it is set, so code that iterates it must check for null first.
	 */
	@TlvSignalField(tag = 3)
	private List<QueryCotalkPayTimeUnit> cotalkPayTimeUnit;

	/**
	 * The two price bounds are independent Integers, and nothing here keeps minUnitPrice at or
	 * below maxUnitPrice.
	 */
	@TlvSignalField(tag = 4)
	private Integer minUnitPrice;
	
	@TlvSignalField(tag = 5)
	private Integer maxUnitPrice;

	@Override
	public String toString() {
		// Labels are appended with no separator between fields, so the output runs together as
		// "result:0msg:okcotalkPayTimeUnit:[...]...". The list prints through its own toString.
		return new StringBuffer("QueryCotalkPayTimeUnitResp:{").append("result:")
				.append(result).append("msg:").append(msg)
				.append("cotalkPayTimeUnit:").append(cotalkPayTimeUnit)
				.append("minUnitPrice:").append(minUnitPrice)
				.append("maxUnitPrice:").append(maxUnitPrice)
				.append("}").toString();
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

	public List<QueryCotalkPayTimeUnit> getCotalkPayTimeUnit() {
		return cotalkPayTimeUnit;
	}

	public void setCotalkPayTimeUnit(
			List<QueryCotalkPayTimeUnit> cotalkPayTimeUnit) {
		this.cotalkPayTimeUnit = cotalkPayTimeUnit;
	}

	public Integer getMinUnitPrice() {
		return minUnitPrice;
	}

	public void setMinUnitPrice(Integer minUnitPrice) {
		this.minUnitPrice = minUnitPrice;
	}

	public Integer getMaxUnitPrice() {
		return maxUnitPrice;
	}

	public void setMaxUnitPrice(Integer maxUnitPrice) {
		this.maxUnitPrice = maxUnitPrice;
	}

}
