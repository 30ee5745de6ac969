/*
 * Request for the home-page VIP purchase hint, filled through setters with the app id, the
 * unsigned 32-bit user id and the OS type. Here the app id takes tag 1 and the user id tag 2,
 * whereas every other request in this package puts the user id at tag 1.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 推荐购买的首页 VIP 提示请求(应答 VipRecommendBuyResp 0x6a/0x550)
 */
@TlvVoMsg
public class RecommendBuyReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x549;

	@TlvSignalField(tag = 1)
	private String appId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 3)
	private String osType;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}
}
