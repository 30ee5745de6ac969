package com.fenberix.yaya.ui.goldegg;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

/**
 * After a failed first load: confirm loads the eggs again, cancel closes the screen.
 */
class RetryDialogListener implements OnViewToggleClickListener {
	final GoldEggMainActivity activity;

	RetryDialogListener(GoldEggMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view, boolean isOk) {
		if (isOk) {
			activity.queryEggs(1, true);
		} else {
			activity.finish();
		}
	}
}
