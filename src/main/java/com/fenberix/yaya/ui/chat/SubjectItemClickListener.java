/*
 * Opens the subject detail screen for a tapped list row, passing the QuerySubject as a
 * Serializable extra.
 */
package com.fenberix.yaya.ui.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.ui.yayaline.YayaLineSubjectInfoActivity;

import java.io.Serializable;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {

	final ChatUserInfoActivity activity;

	SubjectItemClickListener(ChatUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.subjects directly; rows whose view type is "2" are ignored,
		// and guests are sent to login instead.
		if (!activity.subjects.get(position).getViewType().equals("2")) {
			if (!activity.isGuestUser()) {
				Intent intent = new Intent(activity.getContext(), YayaLineSubjectInfoActivity.class);
				intent.putExtra("info", (Serializable) activity.subjects.get(position));
				activity.startActivity(intent);
			}
		}
	}

}
