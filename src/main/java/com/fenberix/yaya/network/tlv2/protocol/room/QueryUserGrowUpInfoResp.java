/*
 * Response whose module 101 and message code 144 are declared in the @TlvMsg annotation, where the
 * request classes here keep theirs in fields. It carries a UINT32 result under tag 1, a message
 * under tag 2 and a list of UserGrowUpInfo under tag 3. All three are exposed by getters and
 * setters.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 101, msgCode = 144)
public class QueryUserGrowUpInfoResp extends TlvSignal {

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long result;
	@TlvSignalField(tag = 2)
	private String msg;
	@TlvSignalField(tag = 3)
	private List<UserGrowUpInfo> userGrowUpInfos;

	@Override
	public String toString() {
		// The list is printed through its own toString, so an empty list shows as [] and an unset
		// one as null.
		return "QueryUserGrowUpInfoResp:{" + "result:" + result + "|" + "msg:"
				+ msg + "|" + "userGrowUpInfos:" + userGrowUpInfos + "}";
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

	public List<UserGrowUpInfo> getUserGrowUpInfos() {
		return userGrowUpInfos;
	}

	public void setUserGrowUpInfos(List<UserGrowUpInfo> userGrowUpInfos) {
		this.userGrowUpInfos = userGrowUpInfos;
	}
}
