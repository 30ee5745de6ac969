/*
 * Starts the group creation screen when the title bar's right button is tapped. It then records
 * StatEvents.eventCode59, so the start request is made before the event is logged.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupMainTabRightClickListener implements MyTitlebarView.TitlebarRightClickListener {
	final GroupMainTabActivity activity;

	GroupMainTabRightClickListener(GroupMainTabActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRightClick(View view) {
		Intent cerateIntent = new Intent(activity, GroupCreateActivity.class);
		activity.startActivity(cerateIntent);
		
		StatEvents.logEvent(activity.getContext(), StatEvents.eventCode59);
	}
}
