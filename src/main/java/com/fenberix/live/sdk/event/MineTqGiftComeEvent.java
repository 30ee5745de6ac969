/*
 * Carries one TqGiveGiftNotify; toString embeds the notify's own string form and prints null when
 * nothing has been set.
 */
package com.fenberix.live.sdk.event;

import com.fenberix.yaya.network.tlv2.protocol.room.tx.TqGiveGiftNotify;

/**
 * 接收Tq礼物事件
 */
public class MineTqGiftComeEvent {
	
	private TqGiveGiftNotify notify;

	public TqGiveGiftNotify getNotify() {
		return notify;
	}

	public void setNotify(TqGiveGiftNotify notify) {
		this.notify = notify;
	}

	@Override
	public String toString() {
		return "MineTqGiftComeEvent [notify=" + notify + "]";
	}
	
}
