/*
 * Nested value describing one free gift a user owns. It holds a name, an image URL, a color type,
 * current and maximum counts, a daily total and daily limit, and a freeze time. Only getters are
 * declared, and every field is a boxed type, so any getter returns null when its field was never
 * filled.
 */
package com.fenberix.yaya.network.tlv2.protocol.room.free;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

/**
 * 用户拥有的免费礼物信息
 */
@TlvVoMsg
public class UserOwnerFreeGiftInfo extends TlvSignal {

	@TlvSignalField(tag = 1)
	private String goodsName;

	@TlvSignalField(tag = 2)
	private String goodsUrl;

	@TlvSignalField(tag = 3)
	private Integer colorType;

	/**
	 * currentCount/maxCount and dailySum/dailyLimit come as pairs of signed Integers, and nothing
	 * in this class compares or bounds them.
	 */
	@TlvSignalField(tag = 4)
	private Integer currentCount;

	@TlvSignalField(tag = 5)
	private Integer maxCount;

	@TlvSignalField(tag = 6)
	private Integer dailySum;

	@TlvSignalField(tag = 7)
	private Integer dailyLimit;

	/** 冷却时间(秒) */
	@TlvSignalField(tag = 8)
	private Integer freezeTime;

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsUrl() {
		return goodsUrl;
	}

	public Integer getColorType() {
		return colorType;
	}

	public Integer getCurrentCount() {
		return currentCount;
	}

	public Integer getMaxCount() {
		return maxCount;
	}

	public Integer getDailySum() {
		return dailySum;
	}

	public Integer getDailyLimit() {
		return dailyLimit;
	}

	public Integer getFreezeTime() {
		return freezeTime;
	}
}
