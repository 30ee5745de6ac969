/*
 * Checks the group name typed into the input dialog before it is stored on the creation screen.
 */
package com.fenberix.yaya.ui.group;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.util.TextUtil;

/**
 * 群名确认输入
 */
class GroupCreateNameListener implements GuildInputDialog.InputConfirmListener {

    final GroupCreateActivity activity;

    GroupCreateNameListener(GroupCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(View view, String content, Dialog dialog) {
        int length = TextUtil.getStringWidth(content);
        if (length == 0) {
            activity.showToast(R.string.group_name_no_null);
        } else if ((length > 24) || (length < 4)) {
            activity.showToast(R.string.group_name_no_rule);
        } else {
                // Only an accepted name is stored, displayed, and closes the dialog; after a
                // rejection the dialog stays open.
                activity.groupName = content;
                activity.nameText.setText(activity.groupName);
                dialog.dismiss();
        }
    }
}
