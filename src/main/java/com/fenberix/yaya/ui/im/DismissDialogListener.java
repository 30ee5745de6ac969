/*
 * Closes a given dialog on click. It also keeps a reference to the add-friend activity, but only
 * the dialog is used.
 */
package com.fenberix.yaya.ui.im;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭对话框监听器
 */
class DismissDialogListener implements View.OnClickListener {
    final AddFriendActivity activity;
    final Dialog dialog;

    DismissDialogListener(final AddFriendActivity activity, final Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
