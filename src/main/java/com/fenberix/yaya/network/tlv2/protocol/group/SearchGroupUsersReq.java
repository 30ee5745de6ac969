/*
 * Builds the group-member search request under public routing fields module 0xa400, code 0x51. It
 * carries the user id and the group id as UINT32 Longs, a keyword, and a page number and page
 * size. The class has setters only.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 搜索群成员请求(应答 SearchGroupUsersResp 0x74/0x52)
 */
@TlvVoMsg
public class SearchGroupUsersReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xa400;
	/** 协议号 */
	public int msgCode = 0x51;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;

	@TlvSignalField(tag = 3)
	private String keyword;

	/**
	 * The page number and page size are plain Integers sent as given; this class does no range or
	 * zero checks.
	 */
	@TlvSignalField(tag = 4)
	private Integer userPage;

	@TlvSignalField(tag = 5)
	private Integer userPageSize;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	/**
	 * The keyword is sent as set, and null is kept.
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setUserPage(Integer userPage) {
		this.userPage = userPage;
	}

	public void setUserPageSize(Integer userPageSize) {
		this.userPageSize = userPageSize;
	}

	@Override
	public String toString() {
		return "SearchGroupUsersReq:{" + "fenberixId:" + fenberixId
				+ "|groupId:" + groupId
				+ "|keyword:" + keyword
				+ "|userPage:" + userPage
				+ "|userPageSize:" + userPageSize + "}";
	}
}
