/*
 * Pull-to-refresh callbacks for the reply scroll view. Pulling down clears maxReplyId, so
 * TopicMessageHandler rebuilds the list from a first page, and retries checkGameIntent while
 * gameInfo is null; pulling up passes the current maxReplyId to fetch the next page.
 */
package com.fenberix.yaya.ui.bar;

import android.widget.ScrollView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final TopicSubjectDetail detail;

    PullRefreshListener(TopicSubjectDetail detail) {
        this.detail = detail;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.detail.maxReplyId = null;
        this.detail.loadReplies(this.detail.maxReplyId);
        if (this.detail.gameInfo == null) {
            this.detail.checkGameIntent();
        }

    }

    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.detail.loadReplies(this.detail.maxReplyId);
    }
}
