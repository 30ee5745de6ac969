package com.fenberix.yaya.ui.exercise;

import android.content.Intent;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.ui.adapter.GuildTopicListAdapter;
import com.fenberix.yaya.ui.bar.TopicSubjectDetail;

/**
 * Handles the adapter's image callback for a subject row. It opens the same detail screen as a row
 * tap and records the row for the page's onResume refresh.
 */
class SubjectSelectListener implements GuildTopicListAdapter.OnAddImageListener {

	final YayaCrowdfundingActivityPage page;

	final String topic;

	SubjectSelectListener(YayaCrowdfundingActivityPage page, String topic) {
		this.page = page;
		this.topic = topic;
	}

	@Override
	public void onAddImage(QuerySubject info, int position) {
		// The adapter passes its own position, which has no header offset, so it is stored as is.
		// The row-tap listener subtracts one instead.
		page.selectedIndex = position;
		Intent intent = new Intent(page.getActivityContext(), TopicSubjectDetail.class);
		intent.putExtra("info", info);
		intent.putExtra("topic", topic);
		page.startActivity(intent);
	}
}
