/*
 * Request for a topic's room list (@TlvVoMsg). It uses a banner ID, an app ID and paging values
 * under tags 1 to 4. Its public msgCode 0x743 (1859) sits next to the reply code 0x744 in
 * QueryProjectInfoListResp. It has setters only and no toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.banner;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询专题房间列表请求
 */
@TlvVoMsg
public class QueryProjectInfoListReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x743;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long bannerId;

	@TlvSignalField(tag = 2)
	private String appId;

	/**
	 * pageIndex and pageSize are Integers with no unsigned width.
	 */
	@TlvSignalField(tag = 3)
	private Integer pageIndex;

	@TlvSignalField(tag = 4)
	private Integer pageSize;

	public void setBannerId(Long bannerId) {
		this.bannerId = bannerId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
