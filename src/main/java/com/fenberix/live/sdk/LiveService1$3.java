package com.fenberix.live.sdk;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.logic.YayaLogic;

class LiveService1$3 extends Handler {

	final LiveService1 service;

	LiveService1$3(LiveService1 liveservice1) {
		super();
		service = liveservice1;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// Without gift info there is nothing to count, and returning here also skips the
			// repost, which ends the one-second loop.
			if (null == FenberixLive1.freeGiftInfo) {
				return;
			}
			// Once the daily sum reaches the daily limit the loop stops for good, because the tick
			// is not reposted.
			if (FenberixLive1.freeGiftInfo.getDailySum() >= FenberixLive1.freeGiftInfo
					.getDailyLimit()) {
				return;
			}
			if (FenberixLive1.freeCount < FenberixLive1.freeGiftInfo.getMaxCount()) {
				// Post-increment compares the old value: with freeze time 3 the grant fires on the
				// fourth tick, when progress goes from 3 to 4.
				if ((FenberixLive1.freeProgress++) >= FenberixLive1.freeGiftInfo
						.getFreezeTime()) {
					FenberixLive1.freeCount++;
					FenberixLive1.freeProgress = 0;
					YayaLogic.giveUserFreeGiftReq(service.preferences.getUserId());
				}
			}

			// Reposts itself every 1000 ms, so freeProgress counts seconds.
			service.handler.postDelayed(service.freeRun, (long) 1000);

			break;

		default:
			break;
		}

	}

}
