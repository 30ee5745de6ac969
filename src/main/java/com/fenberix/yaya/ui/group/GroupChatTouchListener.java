/*
 * Hides the soft keyboard for the chat input box when a touch begins on the watched view.
 */
package com.fenberix.yaya.ui.group;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下时隐藏软键盘
 */
class GroupChatTouchListener implements View.OnTouchListener {

    final GroupChatActivity activity;

    GroupChatTouchListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.inputManager.hideSoftInputFromWindow(
                    activity.messageEdit.getWindowToken(), 0);
        }
        // Returning false lets the view keep processing the touch normally.
        return false;
    }
}
