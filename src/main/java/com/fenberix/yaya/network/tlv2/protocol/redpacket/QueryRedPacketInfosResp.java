/*
 * The reply to the list query. After the shared tag 200 result and tag 201 message, it carries a
 * total value under tag 202, a list of QueryRedPacketInfo entries under tag 203 and a count under
 * tag 204.
 */
package com.fenberix.yaya.network.tlv2.protocol.redpacket;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

/**
 * 查询红包列表服务返回信息
 */
@TlvMsg(moduleId=106,msgCode=1158)
public class QueryRedPacketInfosResp extends TlvSignal{
	
	/** 响应结果 **/
	@TlvSignalField(tag=200,unsigned=Unsigned.UINT32)
	private Long result;
	/** 响应信息 **/
	@TlvSignalField(tag=201)
	private String msg;
	/** 红包总价值 **/
	@TlvSignalField(tag=202)
	private Integer allPrice;
	
	/** 查询信息 **/
	@TlvSignalField(tag=203)
	private List<QueryRedPacketInfo> queryRedPacketInfos;
	
	/**
	 * Nothing here ties redPackageCount to queryRedPacketInfos.size(), so each should be read from
	 * its own tag rather than derived from the other.
	 */
	@TlvSignalField(tag=204)
	private Integer redPackageCount;
	
	@Override
	public String toString() {
		// Uses a bracketed key=value layout, unlike the brace-and-pipe style of the other
		// messages, and prints the list through List.toString as [a, b].
		return "QueryRedPacketInfosResp [result=" + result + ", msg=" + msg + ", allPrice=" + allPrice
				+ ", queryRedPacketInfos=" + queryRedPacketInfos + ", redPackageCount=" + redPackageCount + "]";
	}

	public Integer getRedPackageCount() {
		return redPackageCount;
	}

	public void setRedPackageCount(Integer redPackageCount) {
		this.redPackageCount = redPackageCount;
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

	public Integer getAllPrice() {
		return allPrice;
	}

	public void setAllPrice(Integer allPrice) {
		this.allPrice = allPrice;
	}

	public List<QueryRedPacketInfo> getQueryRedPacketInfos() {
		return queryRedPacketInfos;
	}

	public void setQueryRedPacketInfos(List<QueryRedPacketInfo> queryRedPacketInfos) {
		this.queryRedPacketInfos = queryRedPacketInfos;
	}
	
}
