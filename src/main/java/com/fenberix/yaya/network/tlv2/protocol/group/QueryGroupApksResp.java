/*
 * Reply to the guild APK page request, registered as module 116, code 18. It holds a result code
 * (tag 200, UINT32 held in a Long), a message (tag 201) and the page of APK entries as
 * QueryApkInfo elements (tag 202). The list uses tag 202 here, whereas the gold-egg replies use
 * tag 1.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

@TlvMsg(moduleId = 116, msgCode = 18)
public class QueryGroupApksResp extends TlvSignal {
	
	/**返回码*/
	@TlvSignalField(tag = 200, unsigned = Unsigned.UINT32)
	private Long result;

	/**返回信息*/
	@TlvSignalField(tag = 201)
	private String msg;

	/**APK列表*/
	@TlvSignalField(tag = 202)
	private List<QueryApkInfo> queryApkInfos;


	/**
	 * The list prints through each QueryApkInfo's toString, or as null when it is unset.
	 */
	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("QueryGroupApksResp:{");
		ls_sb.append("result:").append(result);
		ls_sb.append("|msg:").append(msg);
		ls_sb.append("|queryApkInfos:").append(queryApkInfos);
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

	public List<QueryApkInfo> getQueryApkInfos() {
		return queryApkInfos;
	}

	public void setQueryApkInfos(List<QueryApkInfo> queryApkInfos) {
		this.queryApkInfos = queryApkInfos;
	}
}
