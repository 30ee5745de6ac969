/*
 * Builds a banner query request for module 20480, message code 817, with the user id, banner type,
 * page, page size, OS type, area code and app id on tags 1 to 7. Several fields start with
 * defaults, so a request built with only setFenberixId asks for page 0 with a page size of 8, type
 * BannerType.INDEX and area CN, while osType and appId stay null until set.
 */
package com.fenberix.yaya.network.tlv2.protocol.banner;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 查询banner
 */
@TlvVoMsg
public class QueryBannersReq extends TlvSignal{

	/** 语义模块号 */
	public int moduleId = 20480;
	/** 消息编号 */
	public int msgCode = 817;
	/** 用户Id */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/**
	 * banner类别
	 */
	@TlvSignalField(tag = 2)
	private String type = BannerType.INDEX;
	/**
	 * 页面
	 */
	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Integer bannerPage = 0;
	/**
	 * 每页条数
	 */
	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Integer bannerPageSize = 8;
	/**
	 * 系统类型
	 */
	@TlvSignalField(tag = 5)
	private String osType;
	/**
	 * 国家地区
	 */
	@TlvSignalField(tag = 6)
	private String areaCode = "CN";
	/**
	 * 渠道ID
	 */
	@TlvSignalField(tag = 7)
	private String appId;
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("QueryBannersReq:{fenberixId:").append(fenberixId).append("|type:")
				.append(type).append("|bannerPage:").append(bannerPage)
				.append("|bannerPageSize:").append(bannerPageSize)
				.append("|osType:").append(osType).append("|areaCode:")
				.append(areaCode).append("|appId:").append(appId)
				.append("}");
		return sb.toString();
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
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

	/**
	 * Passing another BannerType constant, for example BannerType.ROOM ("2"), replaces the default
	 * INDEX ("1").
	 */
	public void setType(String type) {
		this.type = type;
	}

	public Integer getBannerPage() {
		return bannerPage;
	}

	public void setBannerPage(Integer bannerPage) {
		this.bannerPage = bannerPage;
	}

	public Integer getBannerPageSize() {
		return bannerPageSize;
	}

	/**
	 * Both Integer page fields are declared UINT32; a null passed here replaces the default 8
	 * rather than restoring it.
	 */
	public void setBannerPageSize(Integer bannerPageSize) {
		this.bannerPageSize = bannerPageSize;
	}
	
}
