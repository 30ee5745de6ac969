/*
 * Confirm action of an exit dialog on the feedback screen: it finishes the feedback activity, then
 * dismisses the dialog that sent the click.
 */
package com.fenberix.yaya.ui.sidebar;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class FeedbackExitCallback implements ConfirmationDialog.OnConfirmListener {
    final YayaFeedbackActivity activity;

    FeedbackExitCallback(YayaFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, Dialog d) {
        activity.finish();
        d.dismiss();
    }
}
