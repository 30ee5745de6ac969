/*
 * Requests one page of hot users for a given user id. The caller sets the page number and the page
 * size. There is no toString override, so logging it shows whatever TlvSignal prints.
 */
package com.fenberix.yaya.network.tlv2.protocol.user;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询热门用户请求(应答 QueryHotUsersResp 0x172)
 */
@TlvVoMsg
public class QueryHotUsersReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x171;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * userPage and userPageSize go to tags 2 and 3 as boxed Integers. Either one left unset stays
	 * null.
	 */
	@TlvSignalField(tag = 2)
	private Integer userPage;

	@TlvSignalField(tag = 3)
	private Integer userPageSize;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setUserPage(Integer userPage) {
		this.userPage = userPage;
	}

	public void setUserPageSize(Integer userPageSize) {
		this.userPageSize = userPageSize;
	}
}
