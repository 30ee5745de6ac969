/*
 * Handles the confirm button of the add-friend dialog. It reads the typed message and rejects text
 * over 15 characters with a toast. Otherwise it sends a friend request for the stored user id.
 */
package com.fenberix.yaya.ui.im;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.util.ToastUtil;

/**
 *  确定添加按钮
 */
class AddFriendConfirmListener implements View.OnClickListener {
    final AddFriendActivity activity;
    final EditText inputText;
    final long userId;
    final Dialog dialog;

    AddFriendConfirmListener(final AddFriendActivity activity, final EditText inputText, final long userId, final Dialog dialog) {
        this.activity = activity;
        this.inputText = inputText;
        this.userId = userId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String inputMsg = inputText.getText().toString();

        // A 15-character message passes, while 16 characters shows the limit toast and keeps the
        // dialog open so the text can be shortened.
        if (inputMsg.length() > 15) {
            ToastUtil.showToast(activity, activity.getString(R.string.writing_limit2));
            return;
        }
		ImChatUserLogic.addFriendRequest(userId, inputMsg);
        // The dialog closes only after the request has been sent, and then the activity's progress
        // dialog is shown.
        dialog.dismiss();
        activity.progressDialog.show();
    }
};
