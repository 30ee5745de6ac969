/*
 * Opens the subject detail activity for a tapped subject row on the user subject page.
 * Date-separator rows are skipped.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SubjectItemClickListener2 implements AdapterView.OnItemClickListener {
	final YayaLineUserSubjectPage page;

	SubjectItemClickListener2(YayaLineUserSubjectPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 如果主题不是日期分段
		if (!page.subjects.get(position).getViewType().equals("2")) {
			// The position is used unshifted as the index into page.subjects, and it is stored on
			// the page before the subject is passed as the "info" extra.
			page.removePosition = position;
			Intent intent = new Intent(page.getContext(),
					YayaLineSubjectInfoActivity.class);
			intent.putExtra("info", page.subjects.get(position));
			page.startActivity(intent);
		}
	}
}
