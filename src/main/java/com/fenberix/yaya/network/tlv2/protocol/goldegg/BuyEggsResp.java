/*
 * Holds the reply to a gold-egg purchase as a TLV message registered under module 106, code 1602.
 * It carries a result code under tag 200 and a display message under tag 201, the prize list as
 * PrizeItem elements under tag 1, and the egg type under tag 2. The result is marked UINT32 and
 * held in a Long, because an Integer cannot hold values up to 4294967295. Fields are filled
 * through setters and read through getters; eggType starts at 0, so it reads 0 rather than null
 * until it is set.
 */
package com.fenberix.yaya.network.tlv2.protocol.goldegg;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.io.Serializable;
import java.util.List;

/**
 * 购买金蛋响应
 */
@TlvMsg(moduleId = 106, msgCode = 1602)
public class BuyEggsResp extends TlvSignal implements Serializable {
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
	 * 奖品列表
	 */
	@TlvSignalField(tag = 1)
	private List<PrizeItem> list;
	
	
	/**
	 * 鸡蛋类型
	 */
	@TlvSignalField(tag = 2)
	private Integer eggType = 0;
	
	/**
	 * Joins the fields as name:value pairs separated by '|'. The list is rendered through each
	 * PrizeItem's own toString, or as null when it is unset.
	 */
	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("QueryEggsResp:{");
		ls_sb.append("result:").append(result);
		ls_sb.append("|msg:").append(msg);
		ls_sb.append("|list:").append(list);
		ls_sb.append("|eggType:").append(eggType);
		ls_sb.append('}');

		return ls_sb.toString();
	}

	public Integer getEggType() {
		return eggType;
	}

	public void setEggType(Integer eggType) {
		this.eggType = eggType;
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

	public List<PrizeItem> getList() {
		return list;
	}

	public void setList(List<PrizeItem> list) {
		this.list = list;
	}
	
	
}
