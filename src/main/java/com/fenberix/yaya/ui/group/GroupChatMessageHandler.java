/*
 * Handler for incoming group chat messages. For what == 1, it appends the GroupMessageItem in obj
 * to the activity's message list, refreshes the adapter and scrolls to the bottom. Any other code
 * is ignored.
 */
package com.fenberix.yaya.ui.group;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.fenberix.yaya.logic.model.GroupMessageItem;

class GroupChatMessageHandler extends Handler {
    final GroupChatActivity activity;

    GroupChatMessageHandler(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                GroupMessageItem groupMessageItem = (GroupMessageItem) msg.obj;
                activity.messageItems.add(groupMessageItem);
                activity.messageAdapter.notifyDataSetChanged();
                ListView actualListView = activity.listView.getRefreshableView();
                // Passing the adapter count as the selection moves the list to its end, so the
                // newly appended message is visible.
                actualListView.setSelection(activity.messageAdapter.getCount());
                break;
        }
    }
}
