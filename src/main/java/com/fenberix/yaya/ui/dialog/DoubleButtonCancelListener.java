/*
 * Handles the DoubleButtonDialog cancel button: it dismisses first, then reports false to the
 * dialog's listener if one is set.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class DoubleButtonCancelListener implements View.OnClickListener {
    final DoubleButtonDialog dialog;

    DoubleButtonCancelListener(DoubleButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onClick(v, false);
        }
    }
}
