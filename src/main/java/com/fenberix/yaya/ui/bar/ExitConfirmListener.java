/*
 * Confirm callback for a ConfirmationDialog: on confirm it finishes the activity held by its
 * GuildTextBackClickListener owner, then closes the dialog.
 */
package com.fenberix.yaya.ui.bar;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class ExitConfirmListener implements ConfirmationDialog.OnConfirmListener {
    final ConfirmationDialog dialog;
    final GuildTextBackClickListener owner;

    ExitConfirmListener(GuildTextBackClickListener owner, ConfirmationDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view, Dialog shownDialog) {
        this.owner.activity.finish();
        // Dismisses the dialog stored at construction, not the shownDialog argument passed to
        // onClick.
        this.dialog.dismiss();
    }
}
