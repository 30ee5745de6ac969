/*
 * Closes the help screen when the title bar's left button is tapped.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class HelpTitlebarListener implements MyTitlebarView.OnLeftClickListener {

	final HelpActivity activity;

	HelpTitlebarListener(HelpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLeftClick(View view) {
		activity.finish();
	}

}
