/*
 * Request for a page of items filtered by type and navigation category, as six tagged String and
 * Integer fields with getters and setters. A fresh object already has the app id, the item type,
 * page 0 and page size 4 filled in, leaving osType and barType null until set. moudleId and
 * msgCode are plain public ints outside the tags.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 查询道具请求
 */
@TlvVoMsg
public class QueryItemsReq extends TlvSignal{
	public int moudleId = 12288;
	public int msgCode = 5;
	
	@TlvSignalField(tag = 1)
	private String osType; 			//操作系统	
	@TlvSignalField(tag = 2)
	private String appId = "100000";	//云娃的appId	
	@TlvSignalField(tag = 3)
	private String itemType = "1";	//  1.头像框 2.动态头像框 3.聊天气泡 4.房间头像 5.普通礼物 	
	@TlvSignalField(tag = 4)
	private String barType; 		//分类导航中的：i > c > b > f
	@TlvSignalField(tag = 5)
	private Integer itemPage = 0; 		//道具的页数。默认 0
	/**
	 * Page and page size are boxed, and after setting either to null the getter returns null, with
	 * no fallback like the one in QueryGiftRecordReq's getters.
	 */
	@TlvSignalField(tag = 6)
	private Integer itemPageSize = 4; 	//每页数量。默认 4
	
	
	/**
	 * Unlike QueryItemDetailReq's toString, this one leaves out moudleId and msgCode and lists
	 * only the six tagged fields, joined by '|'.
	 */
	@Override
	public String toString() {
		return "QueryItemsReq:{" + "osType:"+osType+"|appId:"+appId+"|itemType:"+itemType+"|barType:"+barType
				+"|itemPage:"+itemPage+"|itemPageSize:"+itemPageSize+"}";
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

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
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
