/*
 * Opens the topic detail screen for a tapped list row, passing the topic, the activity's topic key
 * and whether the user has an admin role.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.ui.bar.TopicSubjectDetail;

import java.io.Serializable;

class GroupMainPageSubjectItemClickListener implements AdapterView.OnItemClickListener {
	final GroupMainPageActivity activity;

	GroupMainPageSubjectItemClickListener(GroupMainPageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		// Subtracting 1 skips the header row: tapping position 3 selects subjects[2], which is the
		// slot that handler message 2 later overwrites.
		activity.selectedIndex = position - 1;
		Intent intent = new Intent(activity.getContext(), TopicSubjectDetail.class);
		intent.putExtra("info", (Serializable) activity.subjects.get(activity.selectedIndex));
		intent.putExtra("topic", activity.topicKey);
		intent.putExtra("is_manager", activity.isAdminRole());
		activity.startActivity(intent);
	}
}
