package com.fenberix.live.sdk.lib.listener;

import com.fenberix.live.sdk.lib.gift.GiftInfo;

/**
 * Listener fired when a gift is tapped; count is a boxed Long, so implementations must handle null
 * before unboxing.
 */
public interface OnClickGiftListener {
	/**
	 * 点击礼物
	 * @param giftInfo
	 * @param height
	 * @param count
	 * @param animResourceUrl
	 */
	public void onClickGift(GiftInfo giftInfo, int height, Long count, String animResourceUrl);
}
