/*
 * Carries the reply to a gold-egg query, registered as module 106, code 1600. Alongside the result
 * code (tag 200, UINT32 held in a Long) and the display message (tag 201), it holds the egg list
 * as EggItem elements (tag 1). It also holds a purchase flag (tag 2), the refresh time gap (tag 3,
 * UINT32), a remark (tag 4) and the points price of one more purchase (tag 5). Every field is a
 * plain getter/setter pair with no checks.
 */
package com.fenberix.yaya.network.tlv2.protocol.goldegg;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 106, msgCode = 1600)
public class QueryEggsResp extends TlvSignal {
	/**
	 * 返回码
	 */
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	/**
	 * 显示消息
	 */
	@TlvSignalField(tag = 201)
	private String msg;
	
	
	/**
	 * 金蛋列表
	 */
	@TlvSignalField(tag = 1)
	private List<EggItem> list;
	
	/**
	 * 是否购买过金蛋
	 */
	@TlvSignalField(tag = 2)
	private Integer buy = 2;
	
	/**
	 * 你购买金蛋后，再购买一份需要的积分
	 */
	@TlvSignalField(tag = 5)
	private Integer price;
	
	/**
	 * 刷新时间 距离现在的时间差
	 */
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long refresh;

	/**
	 * 提示说明语
	 */
	@TlvSignalField(tag = 4)
	private String remark;
	
	


	/**
	 * Prints the fields in a different order from their tags, with price appended last.
	 */
	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("QueryEggsResp:{");
		ls_sb.append("result:").append(result);
		ls_sb.append("|msg:").append(msg);
		ls_sb.append("|list:").append(list);
		ls_sb.append("|buy:").append(buy);
		ls_sb.append("|refresh:").append(refresh);
		ls_sb.append("|remark:").append(remark);
		ls_sb.append("|price:").append(price);
		ls_sb.append('}');

		return ls_sb.toString();
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public List<EggItem> getList() {
		return list;
	}

	public void setList(List<EggItem> list) {
		this.list = list;
	}

	/**
	 * buy starts at 2 rather than null, so a reply built without calling setBuy reads 2.
	 */
	public Integer getBuy() {
		return buy;
	}

	public void setBuy(Integer buy) {
		this.buy = buy;
	}

	/**
	 * Held as a Long because the tag is UINT32: values up to 4294967295 fit, which an Integer
	 * could not hold.
	 */
	public Long getRefresh() {
		return refresh;
	}

	public void setRefresh(Long refresh) {
		this.refresh = refresh;
	}

	
}
