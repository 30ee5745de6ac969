/*
 * Connects the pull gestures to the fragment's loader. Pulling down clears maxId, so the first
 * page is fetched and replaces the list. Pulling up keeps maxId, so the page after the last loaded
 * subject is appended.
 */
package com.fenberix.yaya.ui.yayaline;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class SubjectRefreshListener2 implements PullToRefreshBase.OnRefreshListener2<ListView> {
    SubjectRefreshListener2(YayaLineTabFragment yayaline) {
        owner = yayaline;
    }

    final YayaLineTabFragment owner;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        owner.maxId = null;
        owner.loadSubjects(owner.incSelf);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.loadSubjects(owner.incSelf);

    }
}
