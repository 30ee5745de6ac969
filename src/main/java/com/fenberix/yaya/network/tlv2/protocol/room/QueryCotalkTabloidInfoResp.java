/*
 * Maps the reply bound to module 118 and message code 358. Under tags 1 to 6 it carries a result
 * code and message, a cotalkPermission value, one QueryCotalkerInfo record, a praiseNeeded value
 * and a tip message. The nested record is the same type that QueryCotalkersResp returns in a list.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvMsg(moduleId = 118, msgCode = 358)
public class QueryCotalkTabloidInfoResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 2)
	private String msg;

	/**
	 * cotalkPermission and praiseNeeded are raw Integers with no range check, so any decision
	 * based on them is left to the caller.
	 */
	@TlvSignalField(tag = 3)
	private Integer cotalkPermission;

	/**
	 * A nested record held by reference. It is null until set, so check it before reading its
	 * fields.
	 */
	@TlvSignalField(tag = 4)
	private QueryCotalkerInfo cotalkTabloidInfo;

	@TlvSignalField(tag = 5)
	private Integer praiseNeeded;

	@TlvSignalField(tag = 6)
	private String tipMsg;

	@Override
	public String toString() {
		// Prints praiseNeeded before cotalkTabloidInfo, which is out of tag order, and prints the
		// nested record through its own toString.
		return new StringBuffer("QueryCotalkTabloidInfoResp:{")
				.append("result:").append(result).append("|").append("msg:")
				.append(msg).append("|").append("cotalkPermission:")
				.append(cotalkPermission).append("|").append("praiseNeeded:")
				.append(praiseNeeded).append("|").append("cotalkTabloidInfo:")
				.append(cotalkTabloidInfo).append("|").append("tipMsg:")
				.append(tipMsg).append("}").toString();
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

	public Integer getCotalkPermission() {
		return cotalkPermission;
	}

	public void setCotalkPermission(Integer cotalkPermission) {
		this.cotalkPermission = cotalkPermission;
	}

	public QueryCotalkerInfo getCotalkTabloidInfo() {
		return cotalkTabloidInfo;
	}

	public void setCotalkTabloidInfo(QueryCotalkerInfo cotalkTabloidInfo) {
		this.cotalkTabloidInfo = cotalkTabloidInfo;
	}

	public Integer getPraiseNeeded() {
		return praiseNeeded;
	}

	public void setPraiseNeeded(Integer praiseNeeded) {
		this.praiseNeeded = praiseNeeded;
	}

	public String getTipMsg() {
		return tipMsg;
	}

	public void setTipMsg(String tipMsg) {
		this.tipMsg = tipMsg;
	}

}
