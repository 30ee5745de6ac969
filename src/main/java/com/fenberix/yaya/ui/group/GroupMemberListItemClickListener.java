/*
 * Shows the action choices for the tapped member of the member list, passing both the member and
 * its index in activity.members.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;

class GroupMemberListItemClickListener implements AdapterView.OnItemClickListener {
	final GroupMemberListActivity1 activity;

	GroupMemberListItemClickListener(GroupMemberListActivity1 activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The get runs before the null check, so only a null stored entry is skipped; position 1
		// maps to members[0].
		QueryUserInfo info = activity.members.get(position - 1); // 这里要减一 第一个index被header占用
		if(null != info) {
			activity.showMemberActions(info, position - 1);
		}
		
	}
}
