/*
 * Request body for querying a user's package items one page at a time. Its five tagged fields (app
 * id, user id, item type, page, count) use tags 1 to 5, and the user id is marked UINT32, so it
 * takes values from 0 to 4294967295. The routing pair sits in the public fields moduleId and
 * msgCode, not in a @TlvMsg annotation as on the response types here.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询用户包裹信息
 * 模块ID：0x2400
 * 指令ID：0x83
 */
@TlvVoMsg
public class QueryUserPackageInfoReq extends TlvSignal{

	public int moduleId = 0x2400;	
	public int msgCode = 0x0083;

	@TlvSignalField(tag = 1)
	private String appId;
	
	//用户id	
	@TlvSignalField(tag = 2,unsigned=Unsigned.UINT32)
	private Long fenberixId;
	//道具类型	
	@TlvSignalField(tag = 3)
	private String itemType;
	//页数	
	@TlvSignalField(tag = 4)
	private Integer page;
	//每页条数	
	@TlvSignalField(tag = 5)
	private Integer count;
	@Override
	public String toString() {
		// Builds one line with fields split by '|', such as
		// appId:a1|fenberixId:1001|itemType:null|page:1|count:20 inside the braces. A field left
		// unset prints as null.
		final StringBuilder sb = new StringBuilder("QueryUserPackageInfoReq:{");
		sb.append("appId:").append(this.appId);
		sb.append("|fenberixId:").append(this.fenberixId);
		sb.append("|itemType:").append(this.itemType);
		sb.append("|page:").append(this.page);
		sb.append("|count:").append(this.count);
		sb.append("}");
		return sb.toString();
	}
	
	public Integer getPage() {
		return this.page;
	}
	public void setPage(Integer page) {
		this.page = page;
	}
	public Integer getCount() {
		return this.count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public String getAppId() {
		return this.appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public Long getFenberixId() {
		return this.fenberixId;
	}
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getItemType() {
		return this.itemType;
	}
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	
}
