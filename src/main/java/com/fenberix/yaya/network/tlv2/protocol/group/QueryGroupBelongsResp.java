/*
 * Reply listing guild permission limits, registered as module 116, code 0x0104 (260). It holds a
 * result code (tag 200, UINT32 held in a Long), a message (tag 201) and a list of QueryGroupBelong
 * entries (tag 202). The list stays null if it is never set. Getters hand back the stored
 * reference itself, so any change a caller makes to the returned list shows in this object.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 116, msgCode = 0x0104)
public class QueryGroupBelongsResp extends TlvSignal {
	
	/**返回码*/
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	/**返回信息*/
	@TlvSignalField(tag = 201)
	private String msg;

	/**包含的公会权限数组*/
	@TlvSignalField(tag = 202)
	private List<QueryGroupBelong> queryGroupBelongs;

	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("QueryGroupInfosResp:{");
		ls_sb.append("result:").append(result);
		ls_sb.append("|msg:").append(msg);
		ls_sb.append("|queryGroupBelongs:").append(queryGroupBelongs);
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

	/**
	 * Returns the same list object that setQueryGroupBelongs stored, not a copy.
	 */
	public List<QueryGroupBelong> getQueryGroupBelongs() {
		return queryGroupBelongs;
	}

	public void setQueryGroupBelongs(List<QueryGroupBelong> queryGroupBelongs) {
		this.queryGroupBelongs = queryGroupBelongs;
	}
}
