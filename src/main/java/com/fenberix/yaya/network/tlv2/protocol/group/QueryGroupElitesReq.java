/*
 * Asks for one page of a guild's elite members. It sends the user id and guild id (tags 1 and 2,
 * UINT32 held in Long), the page number (tag 3, default 0) and the page size (tag 4, default 8).
 * The plain public moduleId is 164 * 256 = 41984 and msgCode is 49. The two paging getters repair
 * their own fields when they are read.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryGroupElitesReq extends TlvSignal {

	/** yaya号 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/** 公会编号 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;

	/** 拉取页号 */
	@TlvSignalField(tag = 3)
	private Integer page = 0;

	/** 一次拉取页大小 */
	@TlvSignalField(tag = 4)
	private Integer pageSize = 8;

	/** 模块号 */
	public int moduleId = 164 * 256;

	/** 消息号 */
	public int msgCode = 49;

	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("QueryGroupElitesReq:{");
		ls_sb.append("fenberixId:").append(fenberixId);
		ls_sb.append("|groupId:").append(groupId);
		ls_sb.append("|page:").append(page);
		ls_sb.append("|pageSize:").append(pageSize);
		ls_sb.append('}');
		return ls_sb.toString();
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
	 * Replaces a null or negative page with 0 and writes that back to the field, so the repair
	 * sticks. After setPage(-3), getPage() returns 0, and toString then shows page:0.
	 */
	public Integer getPage() {
		if (page == null || page < 0) {
			page = 0;
		}
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	/**
	 * Replaces a null size or any size above 50 with the default 8 and stores it: setPageSize(60)
	 * reads back as 8, while 50 passes unchanged. toString reads the field directly, so it shows
	 * the raw value until this getter has run.
	 */
	public Integer getPageSize() {
		if (pageSize == null || pageSize > 50) {
			pageSize = 8;
		}
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

}
