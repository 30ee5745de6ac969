/*
 * Title bar left-button handler that finishes the retrieve-password activity, closing that screen.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class RetrievePasswordBackListener implements MyTitlebarView.OnLeftClickListener {

	final RetrievePasswordActivity activity;

	RetrievePasswordBackListener(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		this.activity.finish();
	}

}
