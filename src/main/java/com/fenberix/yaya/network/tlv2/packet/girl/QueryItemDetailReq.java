/*
 * Request about a single item. Tags 1 to 6 repeat QueryItemsReq's listing fields with the same
 * defaults, and tags 7 to 10 add the user id, the item id, a version string and expand. Here the
 * public code field is spelled moduleId, though it holds the same 12288 as QueryItemsReq's
 * moudleId. toString prints both public ints and every tagged field.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询某个道具详情
 */
@TlvVoMsg
public class QueryItemDetailReq extends TlvSignal{
	public int moduleId = 12288;
	public int msgCode = 19;
	
	@TlvSignalField(tag = 1)
	private String osType; 				//操作系统	
	@TlvSignalField(tag = 2)
	private String appId = "100000";	//云娃的appId	
	/**
	 * itemType defaults to the String "1", not a number, so comparisons against it must use equals
	 * rather than ==.
	 */
	@TlvSignalField(tag = 3)
	private String itemType = "1";		//  1.头像框 2.动态头像框 3.聊天气泡 4.房间头像 5.普通礼物 	
	@TlvSignalField(tag = 4)
	private String barType; 			//分类导航中的：i > c > b > f
	/**
	 * With these defaults a fresh request asks for page 0 with 4 items per page, the same as
	 * QueryItemsReq.
	 */
	@TlvSignalField(tag = 5)
	private Integer itemPage = 0; 		//道具的页数。默认 0
	@TlvSignalField(tag = 6)
	private Integer itemPageSize = 4; 	//每页数量。默认 4
	/**
	 * fenberixId is UINT32 and needs a Long, while itemId at tag 8 is a plain signed Integer and
	 * stays null unless set.
	 */
	@TlvSignalField(tag = 7, unsigned = Unsigned.UINT32)
	private Long fenberixId; 				//用户云频ID
	@TlvSignalField(tag = 8)
	private Integer itemId; 			//道具id
	@TlvSignalField(tag = 9)
	private String versionId; 			//版本Id 1为nature_showLeftShare_01
	@TlvSignalField(tag = 10, unsigned = Unsigned.UINT32)
	private String expand; 				//扩展字段。 非NULL表示购买  NULL或者空表示查询
	
	
	public String getExpand() {
		return expand;
	}
	public void setExpand(String expand) {
		this.expand = expand;
	}
	@Override
	public String toString() {
		return "QueryItemDetailReq [moduleId=" + moduleId + ", msgCode="
				+ msgCode + ", osType=" + osType + ", appId=" + appId
				+ ", itemType=" + itemType + ", barType=" + barType
				+ ", itemPage=" + itemPage + ", itemPageSize=" + itemPageSize
				+ ", fenberixId=" + fenberixId + ", itemId=" + itemId
				+ ", versionId=" + versionId + ", expand=" + expand + "]";
	}
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public Integer getItemId() {
		return itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public String getVersionId() {
		return versionId;
	}

	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}

	public String getItemType() {
		return itemType;
	}
	
	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
	
	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getBarType() {
		return barType;
	}

	public void setBarType(String barType) {
		this.barType = barType;
	}

	public Integer getItemPage() {
		return itemPage;
	}

	public void setItemPage(Integer itemPage) {
		this.itemPage = itemPage;
	}

	public Integer getItemPageSize() {
		return itemPageSize;
	}

	public void setItemPageSize(Integer itemPageSize) {
		this.itemPageSize = itemPageSize;
	}
	
}
