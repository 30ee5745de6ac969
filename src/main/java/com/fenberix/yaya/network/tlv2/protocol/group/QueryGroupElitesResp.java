/*
 * Reply to the elite member page request, registered as module 116, code 50. It holds a result
 * code (tag 200, UINT32 held in a Long), a message (tag 201) and the elite members as
 * QueryGroupElite elements (tag 202).
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 116, msgCode = 50)
public class QueryGroupElitesResp extends TlvSignal {
	
	/**返回码*/
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	/**返回信息*/
	@TlvSignalField(tag = 201)
	private String msg;

	/**公会超级成员数组*/
	@TlvSignalField(tag = 202)
	private List<QueryGroupElite> QueryGroupElites;

	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("QueryGroupElitesResp:{");
		ls_sb.append("result:").append(result);
		ls_sb.append("|msg:").append(msg);
		ls_sb.append("|QueryGroupElites:").append(QueryGroupElites);
		ls_sb.append('}');
		return ls_sb.toString();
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

	public List<QueryGroupElite> getQueryGroupElites() {
		return QueryGroupElites;
	}

	/**
	 * The field is named QueryGroupElites and the parameter queryGroupElites; Java names are
	 * case-sensitive, so the two stay distinct and the assignment needs no this.
	 */
	public void setQueryGroupElites(List<QueryGroupElite> queryGroupElites) {
		QueryGroupElites = queryGroupElites;
	}
}
