/*
 * Drives paging of the gift search from the list's pull gestures: pull down searches again from
 * page 0, pull up searches with the page the activity currently holds.
 */
package com.fenberix.yaya.ui.group;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class GroupGiftSearchPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private final GroupGiftSearchActivity activity;
    
    GroupGiftSearchPullListener(GroupGiftSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting page first makes searchGifts start over from the first page.
        activity.page = 0;
        activity.searchGifts();
    }
    
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.searchGifts();
    }
}
