/*
 * Handles the answer in the delete-account dialog. Only the right button acts: it deletes the
 * stored user record by fenberix id, dismisses the account popup, and refills the form through
 * fillLastAccount.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.util.FileUtils2;

class LoginDeleteConfirmListener implements OnViewToggleClickListener {
    final UserBaseInfo info;
    final LoginAccountDeleteListener listener;

    LoginDeleteConfirmListener(LoginAccountDeleteListener listener, UserBaseInfo info) {
        this.listener = listener;
        this.info = info;
    }

    @Override // com.fenberix.yaya.ui.callback.OnViewToggleClickListener
    public void onClick(View v, boolean isRight) {
        if (isRight) {
            ChatDbUtil.deleteUser(this.listener.activity.getApplicationContext(), this.info.getFenberixId());
            this.listener.activity.popupWindow.dismiss();
            // The size is read from the activity's users list as it stands here; exactly 1 entry
            // means the account backup is removed as well.
            if (this.listener.activity.users.size() == 1) {
                FileUtils2.deleteAccountBackup();
            }
            this.listener.activity.fillLastAccount();
        }
    }
}
