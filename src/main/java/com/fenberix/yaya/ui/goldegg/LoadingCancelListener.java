package com.fenberix.yaya.ui.goldegg;

import android.content.DialogInterface;

/**
 * Cancelling the loading dialog before any egg has arrived closes the egg screen, which has nothing
 * to show yet; with eggs shown it only closes the dialog.
 */
class LoadingCancelListener implements DialogInterface.OnCancelListener {
	final GoldEggMainActivity activity;

	LoadingCancelListener(GoldEggMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (activity.eggItems.size() == 0) {
			activity.finish();
		}
	}
}
