/*
 * Loads older messages when the second chat screen's list is scrolled to the top. historyLoading
 * is set before the request, so repeated top events do nothing until it is cleared. No request is
 * made while historyExhausted is set. The adapter's current item count serves as the offset into
 * the history.
 */
package com.fenberix.yaya.ui.im;

/**
 * 刷新监听器（加载历史消息）
 *
 */
class UserChat2LoadMoreListener implements RecyclerViewScrollListener.OnScrollTopListener {
    final UserChatActivity2 activity;

    UserChat2LoadMoreListener(final UserChatActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollTop() {
        if (!activity.historyLoading && !activity.historyExhausted) {
            activity.historyLoading = true;
            // 记录聊天信息的偏移量
            activity.messageCount = activity.chatAdapter.getItemCount();
            activity.loadHistory(UserChatActivity2.pageSize, activity.messageCount);
        }
    }
}
