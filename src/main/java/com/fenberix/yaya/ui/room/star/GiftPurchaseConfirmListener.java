/*
 * Connects the purchase ConfirmDialog back to GiftPriceListDialog. On confirm, when a listener is
 * set, it sends the chosen gift and count to the dialog's target with null as the last argument.
 * On either answer it dismisses the price dialog.
 */
package com.fenberix.yaya.ui.room.star;

import android.view.View;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

class GiftPurchaseConfirmListener implements OnViewToggleClickListener {
	final GiftPriceListDialog dialog;
	final GiftInfo gift;
	final Integer count;
	
	GiftPurchaseConfirmListener(GiftPriceListDialog dialog ,GiftInfo gift,Integer count) {
		this.dialog = dialog;
		this.gift = gift;
		this.count = count;
	}

	@Override
	public void onClick(View view, boolean confirm) {
		if (confirm && dialog.listener != null) {
			dialog.listener.onClickGift(gift, count,dialog.targetId,null);
		}
		dialog.dismiss();
	}
}
