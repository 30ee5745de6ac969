/*
 * Opens the invite screen from the member list's right title bar button, handing over the
 * activity's group info under the "groupInfo" key.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupMemberListRightClickListener implements MyTitlebarView.TitlebarRightClickListener {
	final GroupMemberListActivity1 activity;

	GroupMemberListRightClickListener(GroupMemberListActivity1 activity) {
		this.activity = activity;
	}
	@Override
	public void onRightClick(View view) {
		Intent intent = new Intent(activity.getContext(), GroupInviteMemberActivity.class);
		intent.putExtra("groupInfo", activity.groupInfo); // 频道信息
		activity.startActivity(intent);
	}
}
