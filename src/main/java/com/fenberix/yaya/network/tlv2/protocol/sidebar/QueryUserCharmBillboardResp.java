/*
 * Server reply to a charm-ranking query, identified by @TlvMsg 0x65 and 0x20. It carries a UINT32
 * result and a message at tags 200 and 201, a ranking type string at tag 1, and a list of
 * UserCharmBillboard entries at tag 2.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.ArrayList;

@TlvMsg(moduleId = 0x65, msgCode = 0x20)
public class QueryUserCharmBillboardResp extends TlvSignal {
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	@TlvSignalField(tag = 201)
	private String msg;

	//"room"表示房间内排行榜，"all"表示全部排行榜，"family"表示家族排行榜
	@TlvSignalField(tag = 0x01)
	private String type;

	@TlvSignalField(tag = 0x02)
	private ArrayList<UserCharmBillboard> billboards;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Declared as ArrayList rather than List, so the setter needs an ArrayList, and the getter
	 * hands back that same instance.
	 */
	public ArrayList<UserCharmBillboard> getBillboards() {
		return billboards;
	}

	public void setBillboards(ArrayList<UserCharmBillboard> billboards) {
		this.billboards = billboards;
	}

	@Override
	public String toString() {
		// Output has no class-name prefix or braces, for example
		// result:0|msg:ok|type:room|billboards:[...], with null for unset fields.
		StringBuilder str = new StringBuilder();
		str.append("result:").append(result);
		str.append("|msg:").append(msg);
		str.append("|type:").append(type);
		str.append("|billboards:").append(billboards);
		return str.toString();
	}
}
