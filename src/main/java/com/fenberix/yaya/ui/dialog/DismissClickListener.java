/*
 * Closes the BuyCarDialog2 it was built with; used for that dialog's cancel button, so nothing is
 * sent.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final BuyCarDialog2 dialog;

    DismissClickListener(BuyCarDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
