/*
 * Handles the DoubleButtonDialog OK button: it dismisses first, then reports true to the dialog's
 * listener if one is set.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class DoubleButtonOkListener implements View.OnClickListener {
    final DoubleButtonDialog dialog;

    DoubleButtonOkListener(DoubleButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onClick(v, true);
        }

    }
}
