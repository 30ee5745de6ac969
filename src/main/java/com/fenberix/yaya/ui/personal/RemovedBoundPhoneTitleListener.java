/*
 * Title-bar left-button listener that finishes RemovedBoundPhone without setting a result.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class RemovedBoundPhoneTitleListener implements MyTitlebarView.TitlebarLeftClickListener{
	final RemovedBoundPhone phone;
	
	RemovedBoundPhoneTitleListener(RemovedBoundPhone phone) {
		this.phone = phone;
	}

	@Override
	public void onLeftClick(View v) {
		phone.finish();
	}
}
