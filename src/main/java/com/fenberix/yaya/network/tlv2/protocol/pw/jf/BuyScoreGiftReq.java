/*
 * Builds a points-gift purchase request. Setters fill the user, room, receiver, gift, count and
 * version on tags 1 to 6, and the Context constructor fills tags 8 to 13 with device details.
 * appId on tag 7 comes from a field initializer. The no-argument constructor leaves tags 8 to 13
 * null, so only the Context form carries device details.
 */
package com.fenberix.yaya.network.tlv2.protocol.pw.jf;

import android.content.Context;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.util.DeviceInfo;

/**
 * 购买积分礼物请求(应答 BuyScoreGiftResp 0x76/0x116)
 */
@TlvVoMsg
public class BuyScoreGiftReq extends TlvSignal {

	/** 模块号 */
	public int moduleId = 0xa500;
	/** 协议号 */
	public int msgCode = 0x115;

	@TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
	private Long fenberixId;

	@TlvSignalField(tag = 2, unsigned = Unsigned.UINT32)
	private Long roomId;

	@TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
	private Long receiver;

	@TlvSignalField(tag = 4, unsigned = Unsigned.UINT32)
	private Long giftId;

	@TlvSignalField(tag = 5)
	private Integer giftCount;

	@TlvSignalField(tag = 6, unsigned = Unsigned.UINT32)
	private Long versionId;

	/**
	 * Field initializers run before either constructor body, so both constructors set appId, the
	 * empty one included.
	 */
	@TlvSignalField(tag = 7)
	private String appId = DeviceInfo.getAppId();

	@TlvSignalField(tag = 8)
	private String appVersion;

	@TlvSignalField(tag = 9)
	private String imsi;

	@TlvSignalField(tag = 10)
	private String imei;

	@TlvSignalField(tag = 11)
	private String mac;

	@TlvSignalField(tag = 12)
	private String osType;

	@TlvSignalField(tag = 13)
	private String channelId;

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public void setRoomId(Long roomId) {
		this.roomId = roomId;
	}

	public void setReceiver(Long receiver) {
		this.receiver = receiver;
	}

	public void setGiftId(Long giftId) {
		this.giftId = giftId;
	}

	public void setGiftCount(Integer giftCount) {
		this.giftCount = giftCount;
	}

	public void setVersionId(Long versionId) {
		this.versionId = versionId;
	}

	/** An empty request, as TlvCodecUtil makes one to decode it into. */
	public BuyScoreGiftReq() {
	}

	/**
	 * 请求参数构造: 设备信息在构造时取得
	 */
	public BuyScoreGiftReq(Context context) {
		// Each value is read once at construction, so a request kept and sent later still carries
		// these values from when it was built.
		this.appVersion = DeviceInfo.getAppVersion(context);
		this.imsi = DeviceInfo.getImsi(context);
		this.imei = DeviceInfo.getImei(context);
		this.mac = DeviceInfo.getMac(context);
		this.osType = DeviceInfo.getOsType();
		this.channelId = DeviceInfo.getChannelId(context);
	}
}
