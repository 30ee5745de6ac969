/*
 * On a long press, asks the activity to show its paste popup anchored to the pressed view.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

/**
 * 长按弹出粘贴窗口
 */
class GroupChatLongClickListener implements View.OnLongClickListener {

    final GroupChatActivity activity;

    GroupChatLongClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showPastePopup(v);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
