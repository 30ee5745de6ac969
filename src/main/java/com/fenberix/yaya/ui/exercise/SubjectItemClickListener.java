/*
 * Opens the detail screen for a subject tapped in the crowdfunding page's list. It records which
 * subject was opened so the page's onResume can reload just that one, then passes the subject and
 * the topic key as extras.
 */
package com.fenberix.yaya.ui.exercise;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.ui.bar.TopicSubjectDetail;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {

	final YayaCrowdfundingActivityPage page;

	/**
	 * The topic is captured when the listener is built in initListView and is not read from the
	 * page again.
	 */
	final String topic;

	SubjectItemClickListener(YayaCrowdfundingActivityPage page, String topic) {
		this.page = page;
		this.topic = topic;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Log.v("YayaCrowdfundingActivityPage", "position:" + position);
		// 列表带有一个头部视图
		page.selectedIndex = position - 1;
		Intent intent = new Intent(page.getActivityContext(), TopicSubjectDetail.class);
		// The list position 1 maps to subjects index 0. That index is also kept in selectedIndex
		// for the refresh done on return.
		intent.putExtra("info", page.subjects.get(page.selectedIndex));
		intent.putExtra("topic", topic);
		page.startActivity(intent);
	}
}
