/*
 * Cancel button handler for the gift-count dialog: it dismisses the dialog, then reports a count
 * of 0 to the dialog's listener when one is set.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {

    final SelectGiftCountDialog dialog;

    CancelClickListener2(SelectGiftCountDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.dialog.listener != null) {
            this.dialog.listener.onClick(view, 0);
        }
    }
}
