/*
 * Closes the group tab screen when the title bar's left button is tapped, by finishing the
 * activity it holds.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupMainTabLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener {
	final GroupMainTabActivity activity;

	GroupMainTabLeftClickListener(GroupMainTabActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLeftClick(View view) {
		activity.finish();
	}
}
