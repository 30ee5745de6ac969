/*
 * Paged query request for the users followed by one user id. It carries moduleId 0x5000 and
 * msgCode 0x287 as public per-instance fields.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 客户端 ------> 服务器
 * 关注用户查询
 */
@TlvVoMsg
public class QueryFocusUsersReq extends TlvSignal {
	public int moduleId = 0x5000;
	
	public int msgCode = 0x287;
	
	//云蛙号
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	
	//页
	@TlvSignalField(tag = 2)
	private Integer userPage = 0;
	
	//每页记录数
	@TlvSignalField(tag = 3)
	private Integer userPageSize = 8;
	
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * userPage starts at 0 and userPageSize at 8, so a request with only fenberixId set asks for
	 * page 0 of 8 entries; QueryProductsReq, by contrast, starts its page at 1.
	 */
	public Integer getUserPage() {
		return userPage;
	}

	public void setUserPage(Integer userPage) {
		this.userPage = userPage;
	}

	public Integer getUserPageSize() {
		return userPageSize;
	}

	public void setUserPageSize(Integer userPageSize) {
		this.userPageSize = userPageSize;
	}

	@Override
	public String toString() {
		return "QueryFocusUsersReq:{fenberixId:" + fenberixId + "|userPage:" + userPage + "|userPageSize:" + userPageSize + "}";
	}
}
