/*
 * Title bar left-button handler that finishes the message activity it was built with.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class MutualMsgBackListener implements MyTitlebarView.OnLeftClickListener {

	final MutualMsgActivity activity;

	MutualMsgBackListener(MutualMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		this.activity.finish();
	}

}
