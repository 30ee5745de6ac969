/*
 * Closes the other-user profile screen when the title bar's left button is tapped, without setting
 * any result.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class OtherDataFinishListener implements MyTitlebarView.OnLeftClickListener {
	final OtherDataDetails details;

	OtherDataFinishListener(OtherDataDetails details) {
		this.details = details;
	}

	@Override
	public void onLeftClick(View v) {
		details.finish();
	}
}
