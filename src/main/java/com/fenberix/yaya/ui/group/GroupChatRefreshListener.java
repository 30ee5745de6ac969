/*
 * Pull-down handler that asks the activity for an older page of chat history.
 */
package com.fenberix.yaya.ui.group;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉加载历史记录监听
 */
class GroupChatRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final GroupChatActivity activity;

    GroupChatRefreshListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The offset is the number of messages already shown, so with 20 loaded the next page of
        // PAGE_SIZE starts after those 20.
        activity.historyOffset = activity.messageAdapter.getCount();
        activity.loadHistory(GroupChatActivity.PAGE_SIZE, activity.historyOffset);
    }
}
