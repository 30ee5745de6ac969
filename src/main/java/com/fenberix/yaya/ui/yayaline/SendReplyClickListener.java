/*
 * Send button handler that hides the keyboard, toggles the reply input and then calls the
 * activity's sendReply, in that order.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.live.sdk.lib.utils.InputUtil;

class SendReplyClickListener implements View.OnClickListener {

    final YayaLineSubjectInfoActivity activity;

    SendReplyClickListener(YayaLineSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputUtil.hideSoftInput(activity.replyInput);
        activity.toggleReplyInput();
        activity.sendReply();
    }
}
