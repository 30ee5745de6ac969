package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.ui.adapter.SubjectListAdapter;

/**
 * A subject's content tapped in the main page's list: remembers its position and opens its details.
 */
class ItemActionListener implements SubjectListAdapter.OnAddImageListener {

	final YayaLineMainPage page;

	ItemActionListener(YayaLineMainPage page) {
		this.page = page;
	}

	@Override
	public void onAddImage(QuerySubject subject, int position) {
		page.pendingPosition = position;
		Intent intent = new Intent(page.getContext(), YayaLineSubjectInfoActivity.class);
		intent.putExtra("info", page.subjects.get(position));
		page.startActivity(intent);
	}
}
