/*
 * Closes the own-profile screen when the title bar's left button is tapped, without setting any
 * result.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class OwnDataFinishListener implements MyTitlebarView.OnLeftClickListener {
	final OwnDataDetails details;

	OwnDataFinishListener(OwnDataDetails details) {
		this.details = details;
	}

	@Override
	public void onLeftClick(View v) {
		details.finish();
	}
}
