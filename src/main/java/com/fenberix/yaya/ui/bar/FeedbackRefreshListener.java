/*
 * Maps the two pull gestures of the feedback list onto loadTopicSubjects; they differ only in the
 * paging cursor.
 */
package com.fenberix.yaya.ui.bar;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class FeedbackRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final YayaFeedbackListActivity activity;

    FeedbackRefreshListener(final YayaFeedbackListActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clearing maxId makes the next reply count as a first page, so FeedbackListHandler
        // replaces the list instead of appending to it.
        activity.maxId = null;
        activity.loadTopicSubjects();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadTopicSubjects();
    }
}
