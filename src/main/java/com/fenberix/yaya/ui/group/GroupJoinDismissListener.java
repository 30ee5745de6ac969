/*
 * Closes the join dialog passed in at construction when its button is clicked, without sending any
 * request.
 */
package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.view.View;

class GroupJoinDismissListener implements View.OnClickListener {
    
    private final GroupJoinActivity activity;
    private final Dialog dialog;
    
    GroupJoinDismissListener(GroupJoinActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
