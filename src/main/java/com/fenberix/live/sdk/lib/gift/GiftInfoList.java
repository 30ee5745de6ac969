/*
 * Wrapper for the gift list as a whole. It holds the stored list reference, which may be null.
 */
package com.fenberix.live.sdk.lib.gift;

import java.util.List;

/**
 * 礼物列表，由道具列表接口的 json 解析得到
 */
public class GiftInfoList {

	private List<GiftInfo> giftInfoList;

	public List<GiftInfo> getGiftInfoList() {
		return giftInfoList;
	}

	public void setGiftInfoList(List<GiftInfo> giftInfoList) {
		this.giftInfoList = giftInfoList;
	}
}
