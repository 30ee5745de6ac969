/*
 * Paged request holding fenberixId, a type string, page, pageSize and appId at tags 1 to 5.
 * moduleId 9216 and msgCode 115 sit in untagged public ints. The page fields start with defaults,
 * so a request built without setting them still carries numbers at tags 3 and 4.
 */
package com.fenberix.yaya.network.tlv2.protocol.sidebar;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryUserScoreBillboardReq extends TlvSignal{
	public int moduleId = 9216;
	
	public int msgCode = 115;
	
	@TlvSignalField(tag = 1, unsigned=Unsigned.UINT32)
	private Long fenberixId;
	
	@TlvSignalField(tag = 2)
	private String type;
	
	/**
	 * Defaults to 0; setPage(null) removes the default.
	 */
	@TlvSignalField(tag = 3)
	private Integer page = 0;
	
	/**
	 * Defaults to 8, so an untouched request carries page 0 and pageSize 8. Nothing here checks
	 * that either value is positive.
	 */
	@TlvSignalField(tag = 4)
	private Integer pageSize = 8;
	
	@TlvSignalField(tag = 5)
	private String appId;

	/**
	 * Prints all five tagged fields inside braces after the class name; moduleId and msgCode are
	 * not included.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("QueryUserScoreBillboardReq: {");
		sb.append("fenberixId:").append(fenberixId);
		sb.append("|type:").append(type);
		sb.append("|page:").append(page);
		sb.append("|pageSize:").append(pageSize);
		sb.append("|appId:").append(appId);
		sb.append("}");
		return sb.toString();
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
