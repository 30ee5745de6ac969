/*
 * Checks and submits a new group name from a confirm dialog; cancel does nothing.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.ui.callback.OnViewConfirmClickListener;

class GroupInfoNameListener implements OnViewConfirmClickListener {

    private final GroupInfoActivity activity;
    
    GroupInfoNameListener(GroupInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view, boolean confirm, String name) {
        if (confirm) {
            // Names shorter than two characters are rejected with a toast, so empty text or one
            // letter sends nothing, while "ab" passes.
            if (name.length() < 2) {
                activity.showToast(R.string.group_name_no_rule);
            } else {
                // The loading dialog is shown before the rename request is sent.
                activity.loadingDialog.show();
                GroupEsbLogic.setGroupNameReq(activity.userManager.getFenberixId(), activity.groupId, name);
            }
        }
    }
}
