/*
 * Confirm action for a ConfirmationDialog. It finishes the text-post activity, then dismisses the
 * dialog passed in, so the dialog's window does not stay open.
 */
package com.fenberix.yaya.ui.yayaline;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class PostTextDialogClickListener implements ConfirmationDialog.OnConfirmListener {

    final PostTextActivity activity;

    PostTextDialogClickListener(PostTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, Dialog dialog) {
        activity.finish();
        dialog.dismiss();
    }
}
