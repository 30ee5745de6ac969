/*
 * Pages the contact list from pull gestures: pull down reloads from page 0, pull up calls
 * loadContacts with the page the activity holds.
 */
package com.fenberix.yaya.ui.group;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class GroupInviteMemberPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final GroupInviteMemberActivity activity;
    
    GroupInviteMemberPullListener(GroupInviteMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset before loadContacts so a refresh starts at the first page rather than where paging
        // left off.
        activity.page = 0;
        activity.loadContacts();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadContacts();
    }
}
