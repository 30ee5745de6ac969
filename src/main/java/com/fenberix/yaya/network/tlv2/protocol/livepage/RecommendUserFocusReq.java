/*
 * Paged request for users recommended to follow. Setters fill in the user id, app id, a type
 * string, and page index and size, and the moduleId and msgCode fields name its target.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 推荐关注用户请求
 */
@TlvVoMsg
public class RecommendUserFocusReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xA500;
	/** 协议号 */
	public int msgCode = 0x315;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2)
	private String appId;

	/**
	 * The type is a String here, while QueryUserShowReq sends its query type as an Integer, so
	 * values from one cannot be passed to the other unchanged.
	 */
	@TlvSignalField(tag = 3)
	private String type;

	@TlvSignalField(tag = 4)
	private Integer pageIndex;

	@TlvSignalField(tag = 5)
	private Integer pageSize;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
