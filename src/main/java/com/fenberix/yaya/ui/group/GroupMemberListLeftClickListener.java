/*
 * Finishes the member list activity when the title bar's left button is tapped.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupMemberListLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener {
	final GroupMemberListActivity1 activity;

	GroupMemberListLeftClickListener(GroupMemberListActivity1 activity) {
		this.activity = activity;
	}
	@Override
	public void onLeftClick(View view) {
		activity.finish();
	}
}
