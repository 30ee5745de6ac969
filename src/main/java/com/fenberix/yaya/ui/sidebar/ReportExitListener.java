/*
 * Confirms leaving the report screen: when the user accepts the ConfirmationDialog, ReportActivity
 * is finished and the dialog is dismissed.
 */
package com.fenberix.yaya.ui.sidebar;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class ReportExitListener implements ConfirmationDialog.OnConfirmListener {
    ReportExitListener(ReportActivity activity) {
        this.activity = activity;
    }
    
    final ReportActivity activity;

    @Override
    public void onClick(View view, Dialog dialog) {
        activity.finish();
        dialog.dismiss();
    }
}
