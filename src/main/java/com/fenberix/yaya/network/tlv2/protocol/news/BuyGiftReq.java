/*
 * Builds a gift-pack purchase request. Callers set the user, gift, count and owner through
 * setters, while the constructor fills tags 7 to 12 with device details read from the given
 * Context. Tags 1 to 12 are each used once. moduleId and msgCode carry no tag annotation, so they
 * sit outside the tagged set.
 */
package com.fenberix.yaya.network.tlv2.protocol.news;

import android.content.Context;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.util.DeviceInfo;

/**
 * 购买礼包请求(应答 BuyGiftResp 0x6a/0x394)
 */
@TlvVoMsg
public class BuyGiftReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x393;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long giftCollectId;

	@TlvSignalField(tag = 3)
	private Integer giftCount;

	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long belongId;

	@TlvSignalField(tag = 5)
	private String belongType;

	/**
	 * Field initializers run before the constructor body, so appId is set first and needs no
	 * Context.
	 */
	@TlvSignalField(tag = 6)
	private String appId = DeviceInfo.getAppId();

	@TlvSignalField(tag = 7)
	private String appVersion;

	@TlvSignalField(tag = 8)
	private String imsi;

	@TlvSignalField(tag = 9)
	private String imei;

	@TlvSignalField(tag = 10)
	private String mac;

	@TlvSignalField(tag = 11)
	private String osType;

	@TlvSignalField(tag = 12)
	private String channelId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setGiftCollectId(Long giftCollectId) {
		this.giftCollectId = giftCollectId;
	}

	public void setGiftCount(Integer giftCount) {
		this.giftCount = giftCount;
	}

	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}

	public void setBelongType(String belongType) {
		this.belongType = belongType;
	}

	/**
	 * 请求参数构造: 设备信息在构造时取得
	 */
	public BuyGiftReq(Context context) {
		// Device values are read once here, so a request kept and sent later still carries what
		// the device reported when it was built.
		this.appVersion = DeviceInfo.getAppVersion(context);
		this.imsi = DeviceInfo.getImsi(context);
		this.imei = DeviceInfo.getImei(context);
		this.mac = DeviceInfo.getMac(context);
		this.osType = DeviceInfo.getOsType();
		this.channelId = DeviceInfo.getChannelId(context);
	}
}
