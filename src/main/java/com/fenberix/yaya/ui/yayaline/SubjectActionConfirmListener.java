/*
 * Confirm handler for deleting the subject. It starts the deletion, closes the confirmation dialog
 * and shows progress, which SubjectReplyHandler dismisses on a what 3 or -1 message.
 */
package com.fenberix.yaya.ui.yayaline;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class SubjectActionConfirmListener implements ConfirmationDialog.OnConfirmListener {

    final YayaLineSubjectInfoActivity activity;

    SubjectActionConfirmListener(YayaLineSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, Dialog dialog) {
        activity.deleteSubject();

        dialog.dismiss();
        activity.progressDialog.show();
    }
}
