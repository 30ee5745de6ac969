/*
 * Response carrying module 101 and message 52 on its @TlvMsg annotation. Unlike the other
 * responses in this package, result and msg sit at tags 1 and 2 instead of 200 and 201, and the
 * VipInfo list follows at tag 3.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 101, msgCode = 52)
public class QueryUserVipResp extends TlvSignal{
	
	/**
	 * Declared unsigned 32-bit, so values that fit the field lie between 0 and 4294967295.
	 */
	@TlvSignalField(tag = 1, unsigned=Unsigned.UINT32)
	private Long result;
	
	@TlvSignalField(tag = 2)
	private String msg;
	
	@TlvSignalField(tag = 3)
	private List<VipInfo> vipInfos;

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

	public List<VipInfo> getVipInfos() {
		return vipInfos;
	}

	public void setVipInfos(List<VipInfo> vipInfos) {
		this.vipInfos = vipInfos;
	}

	/**
	 * Prints the list through its own toString, so each VipInfo appears as its own toString text.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("result:").append(result);
		sb.append("|msg:").append(msg);
		sb.append("|vipInfos:").append(vipInfos);
		return sb.toString();
	}
}
