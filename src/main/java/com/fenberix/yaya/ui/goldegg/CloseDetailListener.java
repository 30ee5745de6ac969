/*
 * Click handler that finishes the prize detail screen.
 */
package com.fenberix.yaya.ui.goldegg;

import android.view.View;

/**
 * Closes the prize screen.
 */
class CloseDetailListener implements View.OnClickListener {
	final GoldEggDetailActivity activity;

	CloseDetailListener(GoldEggDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
