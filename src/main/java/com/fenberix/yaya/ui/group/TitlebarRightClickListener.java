/*
 * Opens the group details screen from the chat title bar's right button. It passes the activity's
 * queryGroupInfo as "group_info" and its groupId as "group_id".
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class TitlebarRightClickListener implements MyTitlebarView.OnRightClickListener {
	final GroupDragActivity activity;

	TitlebarRightClickListener(GroupDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick(View view) {
		Intent intent = new Intent(activity.getContext(), GroupDatumActivity.class);
		intent.putExtra("group_info", activity.queryGroupInfo);
		intent.putExtra("group_id", activity.groupId);
		activity.startActivity(intent);
	}
}
