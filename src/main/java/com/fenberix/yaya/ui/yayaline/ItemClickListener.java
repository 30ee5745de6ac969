package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens a subject's details; the position is kept so onResume can remove or re-fetch that row.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	final YayaLineMainPage page;

	ItemClickListener(YayaLineMainPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.pendingPosition = position;
		Intent intent = new Intent(page.getContext(), YayaLineSubjectInfoActivity.class);
		intent.putExtra("info", page.subjects.get(position));
		page.startActivity(intent);
	}
}
