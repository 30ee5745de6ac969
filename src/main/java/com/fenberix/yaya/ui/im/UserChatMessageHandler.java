/*
 * Adds incoming messages on the first chat screen. A message whose what is 1 carries a
 * MessageItem, which is appended to messages and scrolled to. Other what values are ignored.
 */
package com.fenberix.yaya.ui.im;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.fenberix.yaya.logic.model.MessageItem;

/**
 * 用户聊天消息处理器
 *
 */
class UserChatMessageHandler extends Handler {
    final UserChatActivity activity;

    UserChatMessageHandler(final UserChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                MessageItem item = (MessageItem) msg.obj;
                activity.messages.add(item);
                // After scrollToItem, the list's selection is also set to the adapter's count,
                // which moves the list to its end.
                activity.scrollToItem(item);
                ((ListView) activity.messageListView.getRefreshableView()).setSelection(activity.chatAdapter.getCount());
                break;

            default:
                break;
        }
    }
}
