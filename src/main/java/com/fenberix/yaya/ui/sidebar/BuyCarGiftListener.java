/*
 * Handles a car chosen in the buy-car dialog. It logs the gift and asks GirlLogic to buy one unit
 * of it for the user stored in the activity's preferences. It then shows the activity's progress
 * dialog while the purchase is pending.
 */
package com.fenberix.yaya.ui.sidebar;

import android.util.Log;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.ui.dialog.BuyCarDialog;

final class BuyCarGiftListener implements BuyCarDialog.BuyCarListener {
	private final BuyCarActivity activity;

	BuyCarGiftListener(BuyCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBuyCar(GiftInfo giftInfo) {
		Log.d("BuyCarActivity", "GiftInfo:" + giftInfo);
		
		GirlLogic.buyGift(giftInfo,activity, activity.preferences.getQueryUserInfo(),null,1,null);
		
		activity.progressDialog.show();
	}
}
