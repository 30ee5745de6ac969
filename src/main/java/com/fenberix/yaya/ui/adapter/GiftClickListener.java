/*
 * Opens a new BuyCarDialog for one gift cell of GiftGridAdapter2 on every tap, passing the gift's
 * sub-gift list and the adapter's purchase listener.
 */
package com.fenberix.yaya.ui.adapter;

import android.view.View;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.yaya.ui.dialog.BuyCarDialog;

class GiftClickListener implements View.OnClickListener {

	final GiftGridAdapter2 adapter;
	final GiftInfo gift;
	GiftClickListener(GiftGridAdapter2 adapter, GiftInfo gift) {
		this.adapter = adapter;
		this.gift = gift;
	}

	@Override
	public void onClick(View v) {
		new BuyCarDialog(adapter.context, gift.getSonGiftInfoList(), adapter.giftListener).show();
	}

}
