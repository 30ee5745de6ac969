/*
 * Opens the topic detail screen for a topic chosen through the adapter's callback. It records the
 * topic's index in selectedIndex so handler message 2 can later replace that row. Unlike the
 * item-click listener, the adapter's position is used as is, with no header offset.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.ui.adapter.GuildTopicListAdapter;
import com.fenberix.yaya.ui.bar.TopicSubjectDetail;

import java.io.Serializable;

/**
 * 处理点击话题事件
 *
 */
class GroupMainPageSubjectClickListener implements GuildTopicListAdapter.OnAddImageListener {
	final GroupMainPageActivity activity;

	GroupMainPageSubjectClickListener(GroupMainPageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAddImage(QuerySubject qs, int position) {
		activity.selectedIndex = position;
		Intent intent = new Intent(activity.getContext(), TopicSubjectDetail.class);
		// The topic is read from activity.subjects at that index, not taken from the qs argument.
		intent.putExtra("info", (Serializable) activity.subjects.get(activity.selectedIndex));
		intent.putExtra("topic", activity.topicKey);
		intent.putExtra("is_manager", activity.isAdminRole());
		activity.startActivity(intent);
	}

}
