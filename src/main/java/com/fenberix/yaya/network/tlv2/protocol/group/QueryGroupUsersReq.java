/*
 * Requests a page of a group's members for a user, with the same four fields as the sign-in
 * request plus a queryType string under tag 5. The paging getters return stored values unchanged.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 *  * 群成员信息
 *
 */
@TlvVoMsg
public class QueryGroupUsersReq extends TlvSignal {
	public int moduleId=41984;
	public int msgCode=21;
	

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
	 * 请求类型
	 */
	@TlvSignalField(tag = 5)
	private String queryType;
	
	public String toString() {
		// The group id appears under the key familyId in this output, so searches of the logs must
		// use that label.
		return "QueryGroupUsersReq:"+"{fenberixId:" + fenberixId 
                + "|familyId:"+groupId+"|userPageSize:"+userPageSize+"|userPage:"+userPage+"|queryType:"+queryType
				+ "}";
	}

	/**
	 * Free text with no constants in this class; the values defined on QueryGroupInfosReq are not
	 * referenced here.
	 */
	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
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
	 * No reset to 0: null or negative pages are returned as stored.
	 */
	public Integer getUserPage() {
		return userPage;
	}

	public void setUserPage(Integer userPage) {
		this.userPage = userPage;
	}

	/**
	 * No limit applied: the size is returned as stored, unlike QueryGroupRankReq, which caps it at
	 * 50.
	 */
	public Integer getUserPageSize() {
		return userPageSize;
	}

	public void setUserPageSize(Integer userPageSize) {
		this.userPageSize = userPageSize;
	}

}
