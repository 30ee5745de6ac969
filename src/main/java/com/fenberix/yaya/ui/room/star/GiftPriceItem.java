/*
 * Plain holder for one row of the gift quantity list: the gift, how many to send and the row's
 * label text.
 */
package com.fenberix.yaya.ui.room.star;

import com.fenberix.live.sdk.lib.gift.GiftInfo;

public class GiftPriceItem {
	private Integer count;

	private String title;

	private GiftInfo gift;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public GiftInfo getGift() {
		return gift;
	}

	public void setGift(GiftInfo gift) {
		this.gift = gift;
	}

}
