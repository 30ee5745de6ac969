/*
 * Applies gift lists that are posted to the buy-car activity's main thread to its grid. Message 1
 * carries a List of GiftInfo in obj, and any other message code is ignored.
 */
package com.fenberix.yaya.ui.sidebar;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.R;

import java.util.List;

final class BuyCarHandler extends Handler {
	private final BuyCarActivity activity;

	BuyCarHandler(BuyCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			@SuppressWarnings("unchecked")
			List<GiftInfo> infos = (List<GiftInfo>) msg.obj;
			Log.d("BuyCarActivity", "infos" + infos.size());
			// The refresh spinner is ended before either branch, so the grid stops loading even
			// when the list is empty.
			activity.giftGridView.onRefreshComplete();
			// An empty list leaves carGifts untouched, calls getCarGiftInfoList with true and "4",
			// and sets the empty text to the no-motor message.
			if (infos.size() == 0) {
				activity.fenberixLive.getCarGiftInfoList(true, "4");
				activity.emptyText.setText(activity.getString(R.string.have_no_motor_temporarily));
				return;
			} else {
				// Replaces the whole list and recounts the grid cells for the new data.
				activity.carGifts.clear();
				activity.carGifts.addAll(infos);
				activity.giftAdapter.updateCounts();
				activity.giftAdapter.notifyDataSetChanged();
				Log.d("BuyCarActivity", "data:" + activity.carGifts);
			}
			break;
		}
	}
}
