/*
 * Back-button listener that hands result code 4, with an empty Intent, back to the activity that
 * started RemovedBoundPhoneDetail, then closes it.
 */
package com.fenberix.yaya.ui.personal;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class RemovedBoundPhoneDetailBackListener implements MyTitlebarView.TitlebarLeftClickListener {
	final RemovedBoundPhoneDetail detail;
	
	RemovedBoundPhoneDetailBackListener(RemovedBoundPhoneDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onLeftClick(View v) {
		Intent intent = new Intent();
		// The caller's onActivityResult receives 4 as its resultCode.
		detail.setResult(4, intent);
		detail.finish();
	}
}
