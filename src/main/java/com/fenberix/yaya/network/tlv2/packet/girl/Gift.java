/*
 * Nested TLV value for a received gift: name, count and image URL under tags 1 to 3. It has only
 * getters, so TlvCodecUtil fills its fields by reflection. It carries no @TlvMsg, so
 * addTypeMetaCache registers no message code for it.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 用户收到的礼物
 */
@TlvVoMsg
public class Gift extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String giftName; // 礼物名称

	/**
	 * Boxed, so a missing tag 2 leaves the count null rather than 0.
	 */
	@TlvSignalField(tag = 2)
	private Integer giftNum; // 礼物数量

	@TlvSignalField(tag = 3)
	private String giftUrl; // 礼物图片

	public String getGiftName() {
		return giftName;
	}

	public Integer getGiftNum() {
		return giftNum;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	@Override
	public String toString() {
		return "Gift [giftName=" + giftName + ", giftNum=" + giftNum + ", giftUrl=" + giftUrl + "]";
	}
}
