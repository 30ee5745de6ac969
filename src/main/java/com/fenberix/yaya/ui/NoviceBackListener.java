/*
 * Title bar left-button handler that finishes the novice activity it was created for.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class NoviceBackListener implements MyTitlebarView.OnLeftClickListener {

	final NoviceActivity activity;

	NoviceBackListener(NoviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		this.activity.finish();
	}

}
