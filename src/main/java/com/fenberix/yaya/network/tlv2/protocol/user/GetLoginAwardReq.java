package com.fenberix.yaya.network.tlv2.protocol.user;

import android.content.Context;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.util.DeviceInfo;

/**
 * 获取登录礼品
 * 
 */
@TlvVoMsg
public class GetLoginAwardReq extends TlvSignal {
	/** 模块号 */
	public int moduleId = 0x5000;
	/** 协议号 */
	public int msgCode = 0x293;
	/** 用户YUNVA_ID */
	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;
	/** 游戏ID */
	@TlvSignalField(tag = 2)
	private String appId = DeviceInfo.getAppId();
	/** 游戏版本号 */
	@TlvSignalField(tag = 3)
	private String appVersion;
	/** 手机IMSI号 */
	@TlvSignalField(tag = 4)
	private String imsi;
	/** 手机IMEI号 */
	@TlvSignalField(tag = 5)
	private String imei;
	/** 手机mac */
	@TlvSignalField(tag = 6)
	private String mac;
	/** 操作系统类型 */
	@TlvSignalField(tag = 7)
	private String osType;
	/** 操作系统版本 */
	@TlvSignalField(tag = 8)
	private String osVersion;
	/** 礼品ID */
	@TlvSignalField(tag = 9)
	private String goodsId;
	/** 礼品名称 */
	@TlvSignalField(tag = 10)
	private String goodsName;
	/** 礼品试用时间(单位:天) */
	@TlvSignalField(tag = 11)
	private Integer goodsItems;
	/** 渠道ID */
	@TlvSignalField(tag = 12)
	private String channelId;
	/**
	 * Tags 13 to 15 are never filled by the constructor, and no setter for them appears in this
	 * class.
	 */
	@TlvSignalField(tag=13)
	private String sourceId;
	/**
	 * operator is an unsigned 32-bit value stored in a Long.
	 */
	@TlvSignalField(unsigned=Unsigned.UINT32, tag=14)
	private Long operator;
	@TlvSignalField(tag=15)
	private String appName;

	/**
	 * 请求参数构造
	 * 
	 * @param context
	 */
	public GetLoginAwardReq(Context context) {
		// Device fields are captured once, at construction time. osVersion, the goods fields and
		// fenberixId are left unset. appId is filled by its field initializer, which runs before this
		// body.
		this.appVersion = DeviceInfo.getAppVersion(context);
		this.imsi = DeviceInfo.getImsi(context);
		this.imei = DeviceInfo.getImei(context);
		this.mac = DeviceInfo.getMac(context);
		this.osType = DeviceInfo.getOsType();
		this.channelId = DeviceInfo.getChannelId(context);
	}

	/**
	 * Some separators are missing, so appId, mac and goodsName run straight into the value before
	 * them. goodsItems and operator are not printed.
	 */
	@Override
	public String toString() {
		StringBuilder build = new StringBuilder();
		build.append("GetLoginAwardReq:{");
		build.append("fenberixId:" + fenberixId);
		build.append("appId:" + appId);
		build.append("|appVersion:" + appVersion);
		build.append("|imsi:" + imsi);
		build.append("|imei:" + imei);
		build.append("mac:" + mac);
		build.append("|osType:" + osType);
		build.append("|osVersion:" + osVersion);
		build.append("|goodsId:" + goodsId);
		build.append("goodsName:" + goodsName);
		build.append("|channelId:" + channelId);
		build.append("|sourceId:" + sourceId);
		build.append("|appName:" + appName);
		build.append("}");
		return build.toString();
	}
	/**
	 * 用户YUNVA_ID
	 * 
	 * @return the fenberixId
	 */

	public Long getFenberixId() {
		return fenberixId;
	}

	/**
	 * 用户YUNVA_ID
	 * 
	 * @param fenberixId
	 *            the fenberixId to set
	 */

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}
}
