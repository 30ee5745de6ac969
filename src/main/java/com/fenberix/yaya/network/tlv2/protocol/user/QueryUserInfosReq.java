/*
 * Batch request: one user id plus a list of user ids to look up, both on UINT32 tags. On tag 2 the
 * unsigned setting is applied to a List<Long>, one Long per id. The module and message codes are
 * untagged public ints.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.util.List;

//批量查询用户信息请求
@TlvVoMsg
public class QueryUserInfosReq extends TlvSignal {
	
	/**
	 * 0x00005000 is 20480 and 0x00000297 is 663.
	 */
	public int moduleId = 0x00005000;
	public int msgCode = 0x00000297;
	
	// 被查用户ID
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	// 批量查询的用户ID
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private List<Long> fenberixIds;

	/**
	 * FenberixIds are left out of the printed output, so logs will not show which ids were queried.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("QueryUserInfosReq:{");
		builder.append("fenberixId:").append(fenberixId);
		builder.append('}');
		return builder.toString();
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * Returns the list reference stored by setFenberixIds, so later edits to that list change this
	 * request.
	 */
	public List<Long> getFenberixIds() {
		return fenberixIds;
	}

	public void setFenberixIds(List<Long> fenberixIds) {
		this.fenberixIds = fenberixIds;
	}
	

}
