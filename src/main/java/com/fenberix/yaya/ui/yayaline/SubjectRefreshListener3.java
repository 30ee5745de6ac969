/*
 * Pull-to-refresh callbacks for the subject scroll view. maxId acts as the paging cursor.
 */
package com.fenberix.yaya.ui.yayaline;

import android.widget.ScrollView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class SubjectRefreshListener3 implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final YayaLineUserSubjectPage page;

	SubjectRefreshListener3(YayaLineUserSubjectPage page) {
		this.page = page;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// A null maxId makes the response handler treat the result as a first page: it clears the
		// list and rebuilds the headers. A pull-up keeps maxId so loading continues after the last
		// subject shown.
		page.maxId = null;
		page.loadSubjects();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		page.loadSubjects();
	}

}
