/*
 * Asks for one page of a guild's APK list. It sends the user id and guild id (tags 1 and 2, UINT32
 * held in Long), the page number (tag 3), the page size (tag 4) and a channel id string (tag 5).
 * The page starts at 0 and the size at 8, so a request with no paging set carries page 0 and size
 * 8. The plain public moduleId is 164 * 256 = 41984 and msgCode is 17.
 */
package com.fenberix.yaya.network.tlv2.protocol.group;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

@TlvVoMsg
public class QueryGroupApksReq extends TlvSignal {
	
	/** yaya号 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	/** 公会编号 */
	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long groupId;
	
	/** 拉取apk页数 */
	@TlvSignalField(tag = 3)
	private Integer apkPage = 0;
	
	/**  一次请求apk的页数大小 */
	@TlvSignalField(tag = 4)
	private Integer apkPageSize = 8;
	
	
	/**  渠道ID */
	@TlvSignalField(tag = 5)
	private String channelId;
	
	
	/**模块号*/
	public int moduleId = 164 * 256;
	
	
	/**消息号*/
	public int msgCode = 17;

	@Override
	public String toString() {
		StringBuilder ls_sb = new StringBuilder("QueryGroupApksReq:{");
		ls_sb.append("fenberixId:").append(fenberixId);
		ls_sb.append("|groupId:").append(groupId);
		ls_sb.append("|apkPage:").append(apkPage);
		ls_sb.append("|apkPageSize:").append(apkPageSize);
		ls_sb.append("|channelId:").append(channelId);
		ls_sb.append('}');
		return ls_sb.toString();
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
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
	 * Returns the field as set, with no range check; QueryGroupElitesReq.getPage, by contrast,
	 * replaces null and negative values.
	 */
	public Integer getApkPage() {
		return apkPage;
	}

	public void setApkPage(Integer apkPage) {
		this.apkPage = apkPage;
	}

	/**
	 * Returns the stored size unchanged, so a null set through setApkPageSize comes back as null.
	 */
	public Integer getApkPageSize() {
		return apkPageSize;
	}

	public void setApkPageSize(Integer apkPageSize) {
		this.apkPageSize = apkPageSize;
	}

	
	
	
	
}
