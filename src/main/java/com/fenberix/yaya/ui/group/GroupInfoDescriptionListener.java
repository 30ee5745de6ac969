/*
 * Handles confirm in the input dialog for the group description: text that is not blank closes the
 * dialog, shows the loading dialog and sends the new description; blank text keeps the dialog open
 * and shows a toast.
 */
package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.util.TextUtil;

class GroupInfoDescriptionListener implements GuildInputDialog.InputConfirmListener {

    private final GroupInfoActivity activity;
    
    GroupInfoDescriptionListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View v, String content, Dialog dialog) {
        if (TextUtil.isNotBlank(content)) {
            dialog.dismiss();
            // The loading dialog is shown before the request so it covers the wait; nothing here
            // dismisses it.
            activity.loadingDialog.show();
            // The request goes out with the logged-in user's id and this screen's group id.
            GroupEsbLogic.setGroupDescriptionReq(activity.userManager.getFenberixId(), activity.groupId, content);
        } else {
            activity.showToast(activity.getString(R.string.content_is_null));
        }
    }
}
