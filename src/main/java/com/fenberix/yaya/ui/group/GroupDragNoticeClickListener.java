/*
 * Opens the group notice in a TaskDetailDialog, titled with the group_notice_01 string, when the
 * view is clicked; a blank notice shows nothing.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.task.TaskDetailDialog;
import com.fenberix.yaya.util.TextUtil;

class GroupDragNoticeClickListener implements View.OnClickListener {

	final GroupDragActivity activity;

	GroupDragNoticeClickListener(GroupDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtil.isNotBlank(activity.queryGroupInfo.getGroupNotice())) {
			new TaskDetailDialog(activity, activity.queryGroupInfo.getGroupNotice(), activity.getString(R.string.group_notice_01)).show();
		}
	}
}
