/*
 * Handles a tap on the free-gift button in a live room. Guests are sent to login first. An unknown
 * or used-up daily allowance shows a toast. Otherwise one free gift is spent locally, animated and
 * reported to the server.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.ui.room.view.AnimUtil;
import com.fenberix.yaya.util.ToastUtil;

class FreeGiftClickListener implements View.OnClickListener {

	final LiveRoomActivity activity;

	FreeGiftClickListener(LiveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (YayaApplication.redirectToLoginIfNeeded(activity.getContext())) {
			return;
		}
		// Missing gift info or a missing count is treated as used up. For example, a daily sum of
		// 5 against a limit of 5 shows the free_gift_over toast.
		if (FenberixLive1.freeGiftInfo == null
				|| FenberixLive1.freeGiftInfo.getDailySum() == null || FenberixLive1.freeGiftInfo.getDailyLimit() == null
				|| (FenberixLive1.freeGiftInfo.getDailySum().intValue() >= FenberixLive1.freeGiftInfo
						.getDailyLimit().intValue())) {
			ToastUtil.showToast(activity,
					R.string.free_gift_over);

		} else {
			// With no free count left, the tap does nothing. Otherwise the count drops and the
			// bubble shows the new value before the consume request is sent.
			if (FenberixLive1.freeCount > 0) {
				FenberixLive1.freeCount--;
				activity.paopaoView.setPaopaoCount(FenberixLive1.freeCount);
				AnimUtil.startHeartAnim(activity.getContext(),
						activity.roomLayout,
						FenberixLive1.freeGiftInfo.getColorType().intValue(),
						activity.consoleView.getHot_progress(),
						activity.keyboardShown, activity.lastLayoutBottom);
				
				YayaLogic.consumeFreeGiftReq(activity.roomId,
						activity.userSession.getFenberixId(), activity.userSession.getNickname(),
						activity.chairId,
						activity.anchorInfo != null ? activity.anchorInfo
								.getNickName() : null,
						FenberixLive1.freeGiftInfo.getGoodsName(),
						FenberixLive1.freeGiftInfo.getGoodsUrl(), null);
			}
		}
	}

}
