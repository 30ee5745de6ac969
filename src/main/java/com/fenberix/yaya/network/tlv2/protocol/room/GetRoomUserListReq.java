/*
 * Carries a paged query for a room's user list: app id, room id, page index, page size and query
 * type under tags 1 to 5. The caller fills them through setters only; the class has no getters or
 * toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.room;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询房间用户列表请求(应答 GetRoomUserListResp 0x76/0x232)
 */
@TlvVoMsg
public class GetRoomUserListReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xa500;
	/** 协议号 */
	public int msgCode = 0x231;

	@TlvSignalField(tag = 1)
	private String appId;

	/**
	 * UINT32 id kept in a Long so values above 2147483647 fit.
	 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;

	/**
	 * The paging fields are boxed Integers that stay null until set; the class supplies no default
	 * page index or size.
	 */
	@TlvSignalField(tag = 3)
	private Integer pageIndex;

	@TlvSignalField(tag = 4)
	private Integer pageSize;

	@TlvSignalField(tag = 5)
	private Integer queryType;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setQueryType(Integer queryType) {
		this.queryType = queryType;
	}
}
