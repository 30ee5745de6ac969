/*
 * Closes a SingleButtonDialog when its OK button is tapped, then passes the click on to the
 * dialog's listener if one is set.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class DialogOkListener implements View.OnClickListener {
    final SingleButtonDialog dialog;

    DialogOkListener(SingleButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.dialog.clickListener != null)
            this.dialog.clickListener.onClick(v);
    }
}
