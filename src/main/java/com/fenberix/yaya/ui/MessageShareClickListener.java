/*
 * Click handler that opens a chat with the user held in the activity's current eventHolder,
 * passing its id, icon URL and nickname; when no event is stored, the click does nothing.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class MessageShareClickListener implements View.OnClickListener {

    final MessageActivity activity;

    MessageShareClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 点击进入对应的聊天界面
        if (activity.eventHolder != null) {
        		IntentLauncher.openUserChat(activity.getContext(), 
                                activity.eventHolder.getFenberixId(),
                                activity.eventHolder.getIconUrl(), 
                                activity.eventHolder.getNickname());
        }
    }
}
