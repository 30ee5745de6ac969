/*
 * Ticks the headline countdown once per second on the popup's handler, writing the remaining time
 * into the popup and asking the server again once time reaches zero.
 */
package com.fenberix.yaya.ui.room.popup;

import com.fenberix.yaya.logic.PhoneLiveLogic;
import com.fenberix.yaya.util.TimeUtil2;

// 头条剩余时间
class CountdownRunnable implements Runnable {
	final HeadlinePopup headlinePopup;

	CountdownRunnable(HeadlinePopup headlinePopup) {
		this.headlinePopup = headlinePopup;
	}

	@Override
	public void run() {
		// Whole seconds, truncated: 2500 ms shows 2 and leaves 1500, then shows 1 and leaves 500,
		// then reads 0, which ends the chain and sends a fresh headline query.
		int sec = (int) (headlinePopup.remainingMillis / 1000L);
		if (sec <= 0) {
			headlinePopup.timeText.setText(TimeUtil2.formatClockWithDays(0));
			PhoneLiveLogic.queryRoomHeadlineInfoReq(headlinePopup.roomId, headlinePopup.anchorId);// 发出新的查询消息
		} else {
			headlinePopup.timeText.setText(TimeUtil2.formatClockWithDays(sec));
			headlinePopup.remainingMillis -= 1000L;
			// Reposts itself; HeadlinePopup.dismiss removes it from the handler, which ends the
			// loop.
			headlinePopup.handler.postDelayed(this, 1000L);
		}
	}
}
