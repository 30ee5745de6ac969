/*
 * Pull-to-refresh callbacks for the reply list. Pulling down clears the reply cursor and reloads
 * the subject; pulling up loads the next page after the cursor.
 */
package com.fenberix.yaya.ui.yayaline;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class SubjectRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final YayaLineSubjectInfoActivity activity;

    SubjectRefreshListener(YayaLineSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A null lastReplyId makes the next replies response replace the list instead of appending
        // to it.
        activity.lastReplyId = null;
        activity.loadReplies();

        if (activity.subject != null) {
            activity.loadSubject(activity.subject.getId());
        } else if (activity.pendingSubjectId != -1) {
            activity.loadSubject(activity.pendingSubjectId);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadReplies();
    }
}
