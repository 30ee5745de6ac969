/*
 * Confirm handler of the cancel-post dialog: it finishes the text post screen, then dismisses the
 * dialog it was built with.
 */
package com.fenberix.yaya.ui.bar;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

/**
 * Confirming the "cancel post" dialog closes the text post screen.
 */
class GuildTextBarCancelListener implements ConfirmationDialog.OnConfirmListener {
    final GuildTextBarActivity activity;
    final ConfirmationDialog dialog;

    GuildTextBarCancelListener(GuildTextBarActivity activity, ConfirmationDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v, Dialog twoButtonDialog) {
        // twoButtonDialog is not read; the dialog stored at construction is the one dismissed.
        activity.finish();
        dialog.dismiss();
    }
}
