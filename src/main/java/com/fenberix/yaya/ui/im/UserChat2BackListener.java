/*
 * Handles the back button of the second chat screen. It hides the keyboard for the message input
 * when that field exists, then finishes the activity.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;

import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 *
 * 用户聊天点击返回按钮
 *
 */
class UserChat2BackListener implements MyTitlebarView.OnLeftClickListener {
    final UserChatActivity2 activity;

    UserChat2BackListener(final UserChatActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        // Thanks to the null check, back still closes the screen when the input view was never
        // bound.
        if (activity.messageEdit != null) {
            // 隐藏输入法键盘
            InputUtil.hideSoftInput(activity.messageEdit);
        }

        activity.finish();
    }
}
