/*
 * On pull-to-refresh, loads an older page of chat history that starts after the messages already
 * shown.
 */
package com.fenberix.yaya.ui.group;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

class GroupDragRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    
    private final GroupDragActivity activity;

    GroupDragRefreshListener(GroupDragActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The offset is the adapter's current item count, so with 20 messages shown the next load
        // asks for pageSize items from index 20.
        activity.index = activity.messageAdapter.getCount();
        activity.loadHistory(GroupDragActivity.pageSize, activity.index);
    }
}
