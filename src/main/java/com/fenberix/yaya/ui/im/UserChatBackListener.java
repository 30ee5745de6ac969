/*
 * Handles the back button of the first chat screen. It hides the keyboard for inputEdit when that
 * field is bound, then finishes the activity.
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
class UserChatBackListener implements MyTitlebarView.OnLeftClickListener {
    final UserChatActivity activity;

    UserChatBackListener(final UserChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        if (activity.inputEdit != null) {
            // 隐藏输入法键盘
            InputUtil.hideSoftInput(activity.inputEdit);
        }

        activity.finish();
    }
}
