/*
 * Closes the air-ticket activity when the left button of its title bar is tapped, by calling
 * finish on it.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class AirTicketTitlebarListener implements MyTitlebarView.OnLeftClickListener {

	final AirTicketActivity activity;

	AirTicketTitlebarListener(AirTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}

}
