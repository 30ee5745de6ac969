/*
 * Closes the sex editing screen when the title bar's left button is tapped.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class ModifySexTitlebarListener implements MyTitlebarView.OnLeftClickListener {

	final ModifySex activity;

	ModifySexTitlebarListener(ModifySex activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLeftClick(View view) {
		activity.finish();
	}

}
