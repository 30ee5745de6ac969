/*
 * Closes the gift detail activity when the title bar's left button is clicked, with no other
 * cleanup.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class TitleBackListener implements MyTitlebarView.OnLeftClickListener {
	
	final RoomEntityGiftDetailWebActivity activity;
	
	TitleBackListener(RoomEntityGiftDetailWebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
}
