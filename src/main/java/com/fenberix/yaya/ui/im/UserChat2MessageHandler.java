/*
 * Runs on this handler's thread for the second chat screen. A message whose what is 1 carries a
 * MessageItem in obj; it is added through the activity and followed by a full adapter refresh. Any
 * other what value is ignored.
 */
package com.fenberix.yaya.ui.im;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.logic.model.MessageItem;

/**
 * 用户聊天消息处理器
 *
 */
class UserChat2MessageHandler extends Handler {
    final UserChatActivity2 activity;

    UserChat2MessageHandler(final UserChatActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                MessageItem item = (MessageItem) msg.obj;
                activity.addMessage(item);
                activity.chatAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }
}
