/*
 * Requests a page of the members who signed in to one group, given by user id and group id tagged
 * 1 and 2. The paging values are named userPage and userPageSize, under tags 3 and 4. Unlike the
 * rank and goddess requests, no getter here resets out-of-range paging values.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 *  * 签到的成员信息
 *
 */
@TlvVoMsg
public class QueryGroupSignInUsersReq extends TlvSignal {
	public int moduleId=41984;
	public int msgCode=37;
	

	/**
	 * 用户yunvaId
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * 群id
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;

	/**
	 * 分页，0为第一页
	 */
	@TlvSignalField(tag = 3)
	private Integer userPage = 0;
	
	/**
	 * 页大小，默认是8
	 */
	@TlvSignalField(tag = 4)
	private Integer userPageSize = 8;

	/**
	 * Prints userPageSize before userPage, the reverse of their field order.
	 */
	public String toString() {
		return "QueryGroupSignInUsersReq:"+"{fenberixId:" + fenberixId 
                + "|groupId:"+groupId+"|userPageSize:"+userPageSize+"|userPage:"+userPage
				+ "}";
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	/**
	 * Starts at 0 and returns whatever was set, including null or negative values.
	 */
	public Integer getUserPage() {
		return userPage;
	}

	public void setUserPage(Integer userPage) {
		this.userPage = userPage;
	}

	/**
	 * Starts at 8 and returns whatever was set, with no upper limit applied here.
	 */
	public Integer getUserPageSize() {
		return userPageSize;
	}

	public void setUserPageSize(Integer userPageSize) {
		this.userPageSize = userPageSize;
	}

	
}
