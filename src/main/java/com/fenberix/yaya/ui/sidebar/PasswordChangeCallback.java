/*
 * When the change-password dialog is confirmed, stores the new password on the activity and calls
 * UserLogic.modifyUserPwd with the old and new passwords and the queried user's id; a cancel does
 * nothing.
 */
package com.fenberix.yaya.ui.sidebar;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.ui.callback.OnDialogActionListener;

class PasswordChangeCallback implements OnDialogActionListener {

    /**
     * The parent
     */
    final UserInfoDetailItemClickListener parent;

    PasswordChangeCallback(UserInfoDetailItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(boolean isOK, String oldPassword, String newPassword) {
        if (isOK) {
            parent.activity.newPassword = newPassword;
            UserLogic.modifyUserPwd(parent.activity, oldPassword, newPassword, parent.activity.session.getQueryUserInfo().getFenberixId());
        }
    }

}
