/*
 * Handles the back button of the phone-binding screen: it returns the screen's phone number as the
 * string extra "newNum" under result code 3, then closes the screen.
 */
package com.fenberix.yaya.ui.personal;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class BoundPhoneLeftClickListener implements MyTitlebarView.OnLeftClickListener {

	final BoundPhone activity;

	BoundPhoneLeftClickListener(BoundPhone activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		Intent intent2 = new Intent();
		intent2.putExtra("newNum", "" + activity.phoneNumber);
		activity.setResult(3,
				intent2);
		activity.finish();
	}
}
