/*
 * On pull to refresh in the first chat screen, loads an older page of messages. The adapter's
 * current count is stored as the offset, so messages already shown are skipped.
 */
package com.fenberix.yaya.ui.im;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听器
 *
 */
class UserChatRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final UserChatActivity activity;

    UserChatRefreshListener(final UserChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // 顶部加入历史消息
        activity.offset = activity.chatAdapter.getCount();

        activity.loadMessages(UserChatActivity.pageSize, activity.offset);

    }
}
