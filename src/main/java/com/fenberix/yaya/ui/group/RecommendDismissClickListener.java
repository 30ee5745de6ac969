package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog when clicked; the activity reference is kept but not used.
 */
class RecommendDismissClickListener implements View.OnClickListener {

    final RecommendActivity activity;
    final Dialog dialog;

    RecommendDismissClickListener(RecommendActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
