/*
 * Opens the group search screen when the title bar's second right button is tapped; the tab
 * activity is not finished and stays below it.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupMainTabRight2ClickListener implements MyTitlebarView.TitlebarRight2ClickListener {
	final GroupMainTabActivity activity;

	GroupMainTabRight2ClickListener(GroupMainTabActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRight2Click(View v) {
		Intent intent = new Intent(activity, GroupSearchActivity.class);
		activity.startActivity(intent);
	}
}
