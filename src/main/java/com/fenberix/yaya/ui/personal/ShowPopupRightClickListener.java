/*
 * Builds a fresh popup on each title-bar right tap and stores it on the profile screen, where
 * PopupItemClickListener dismisses it; the showAddBlacklist flag is passed through, and the popup
 * drops below the title bar at x offset 150.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.PopupDialog;

class ShowPopupRightClickListener implements MyTitlebarView.TitlebarRightClickListener {
	final OtherDataDetails details;

	ShowPopupRightClickListener(OtherDataDetails details) {
		this.details = details;
	}

	@Override
	public void onRightClick(View v) {
		details.popupDialog = new PopupDialog(
				details,
				new PopupItemClickListener(this),
				details.showAddBlacklist,
				false);
		details.popupDialog.showAsDropDown(details.findViewById(R.id.tab_title_view), 150, 0);
	}
}
