/*
 * Closes the dialog it was created with when the bound view is clicked, and does nothing else.
 */
package com.fenberix.yaya.ui.personal;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final OtherDataDetails details;
    final Dialog dialog;

    DismissDialogClickListener(OtherDataDetails details, Dialog dialog) {
        this.details = details;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
