/*
 * Female-entry handler for the sex dialog: it moves the select icon onto the female text and
 * clears it from the male text, then dismisses and reports true to the dialog's listener.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

import com.fenberix.yaya.R;

class FemaleClickListener implements View.OnClickListener {

    final SelectSexDialog dialog;

    FemaleClickListener(SelectSexDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.maleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialog.femaleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_icon, 0);
        this.dialog.dismiss();
        if (this.dialog.listener != null) {
            this.dialog.listener.onClick(view, true);
        }
    }
}
