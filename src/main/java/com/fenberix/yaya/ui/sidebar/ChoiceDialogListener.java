/*
 * Routes a choice from a two-item dialog: index 0 opens the activity's gallery, index 1 opens its
 * camera, and any other index does nothing.
 */
package com.fenberix.yaya.ui.sidebar;

import android.content.DialogInterface;

class ChoiceDialogListener implements DialogInterface.OnClickListener {
    final UserInfoActivity activity;

    ChoiceDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.openGallery();
        } else if (which == 1) {
            activity.openCamera();
        }

    }
}
