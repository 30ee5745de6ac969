package com.fenberix.yaya.ui.goldegg;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

/**
 * Confirming the paid refresh sends the refresh query (type 2), as the free refresh does.
 */
class RefreshDialogListener implements OnViewToggleClickListener {
	final GoldEggMainActivity activity;

	RefreshDialogListener(GoldEggMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view, boolean isOk) {
		if (isOk) {
			activity.queryEggs(2, true);
		}
	}
}
