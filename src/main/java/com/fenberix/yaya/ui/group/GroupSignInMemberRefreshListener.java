/*
 * Pull-to-refresh for the sign-in member list. Pulling down resets the page to 0 before
 * requesting; pulling up requests with the current page.
 */
package com.fenberix.yaya.ui.group;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class GroupSignInMemberRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final GroupSignInMemberListActivity activity;

    GroupSignInMemberRefreshListener(GroupSignInMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.page = 0;
        activity.requestMembers();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestMembers();
    }
}
