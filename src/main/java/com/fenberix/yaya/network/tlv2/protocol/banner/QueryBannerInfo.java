/*
 * Describes one banner: its id, type, name, icon URL, jump type and jump target on tags 1 to 6. It
 * has no module number or message code of its own and appears as the element type of the list
 * under tag 202 in QueryBannersResp; toString prints all six values between braces for logging.
 */
package com.fenberix.yaya.network.tlv2.protocol.banner;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * Banner具体内容
 */
@TlvVoMsg
public class QueryBannerInfo extends TlvSignal {

	/**
	 * bannerid
	 */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long bannerId;

	/**
	 * banner 类型
	 */
	@TlvSignalField(tag = 2)
	private String type;

	/**
	 * 名称
	 */
	@TlvSignalField(tag = 3)
	private String name;

	/**
	 * 图标url
	 */
	@TlvSignalField(tag = 4)
	private String iconUrl;

	/**
	 * 跳转类型
	 */
	@TlvSignalField(tag = 5)
	private String skipType;

	/**
	 * 跳转目标（url）
	 */
	@TlvSignalField(tag = 6)
	private String skipTarget;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Fields print in tag order, so bannerId 3 with type "1" and nothing else set gives
		// QueryBannerInfo:{bannerId:3|type:1|name:null|iconUrl:null|skipType:null|skipTarget:null}.
		sb.append("QueryBannerInfo:{bannerId:").append(bannerId).append("|type:")
				.append(type).append("|name:").append(name).append("|iconUrl:")
				.append(iconUrl).append("|skipType:").append(skipType)
				.append("|skipTarget:").append(skipTarget).append("}");
		return sb.toString();
	}

	public Long getBannerId() {
		return bannerId;
	}

	public void setBannerId(Long bannerId) {
		this.bannerId = bannerId;
	}

	public String getType() {
		return type;
	}

	/**
	 * type is kept as a String, the same form as the BannerType codes such as "1" that
	 * QueryBannersReq sends.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getSkipType() {
		return skipType;
	}

	public void setSkipType(String skipType) {
		this.skipType = skipType;
	}

	public String getSkipTarget() {
		return skipTarget;
	}

	public void setSkipTarget(String skipTarget) {
		this.skipTarget = skipTarget;
	}

}
