/*
 * Maps pull gestures to post loading. Pulling down clears maxId, so the result handler replaces
 * the list from the start. Pulling up passes the current maxId to continue after the last post
 * shown.
 */
package com.fenberix.yaya.ui.sidebar;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class PersonalDynamicRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PersonalDynamicActivity activity;
    PersonalDynamicRefreshListener(PersonalDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.maxId = null;
        activity.loadSubjects(activity.maxId);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.loadSubjects(activity.maxId);
    }

}
