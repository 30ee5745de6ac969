/*
 * Confirm listener for the exit dialog. It closes the feedback activity, then dismisses the
 * clicked dialog, in that order.
 */
package com.fenberix.yaya.ui.sidebar;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class FeedbackExitDialogListener implements ConfirmationDialog.OnConfirmListener {

    final FeedbackActivity activity;

    FeedbackExitDialogListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button, Dialog dialog) {
        activity.finish();
        dialog.dismiss();
    }
}
