/*
 * Closes the held MyGiftActivity through finish each time the title bar's left button is clicked.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class MyGiftTitleListener implements MyTitlebarView.OnLeftClickListener {
	final MyGiftActivity activity;
	MyGiftTitleListener(MyGiftActivity activity){
		this.activity = activity;
	}
	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
}
