/*
 * Request for the live rooms among the user's followed rooms. Setters fill in the user id, a page
 * index and a page size, and the moduleId and msgCode fields name its target.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 获取关注房间中正在直播的房间信息请求
 */
@TlvVoMsg
public class QueryFocusChairRoomInfoReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xA500;
	/** 协议号 */
	public int msgCode = 0x305;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/**
	 * The paging values are boxed Integers with no range check, so null, zero or negative values
	 * are kept as given.
	 */
	@TlvSignalField(tag = 2)
	private Integer pageIndex;

	@TlvSignalField(tag = 3)
	private Integer pageSize;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return "QueryFocusChairRoomInfoReq:{" + "fenberixId:" + fenberixId
				+ "|pageIndex:" + pageIndex
				+ "|pageSize:" + pageSize + "}";
	}
}
