/*
 * Confirming the dialog finishes the report activity first and then dismisses the dialog, so one
 * tap closes both.
 */
package com.fenberix.yaya.ui.sidebar;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class ReportDialogConfirmListener implements ConfirmationDialog.OnConfirmListener {
    final ReportActivity activity;
    ReportDialogConfirmListener(ReportActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view, Dialog dialog) {
        activity.finish();
        dialog.dismiss();
    }
}
