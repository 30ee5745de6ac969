/*
 * Handles a request to delete a saved login account by showing a cancel and confirm dialog. The
 * chosen account goes to a LoginDeleteConfirmListener, which does the deletion when the user
 * confirms.
 */
package com.fenberix.yaya.ui;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.ui.callback.OnUserDeleteListener;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;

class LoginAccountDeleteListener implements OnUserDeleteListener {
    final LoginActivity activity;

    LoginAccountDeleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenberix.yaya.ui.callback.OnUserDeleteListener
    public void onClickDelete(UserBaseInfo userInfo) {
        // Accounts without a fenberix id are ignored, since deletion is keyed by it.
        if (userInfo != null && userInfo.getFenberixId() != null) {
            // The confirm listener is given this listener rather than the activity, and it reaches
            // the login activity's popup and user list through the activity field.
            DoubleButtonDialog dialog = new DoubleButtonDialog(this.activity, this.activity.getString(R.string.are_you_sure_delete_accout), this.activity.getString(R.string.cancel), this.activity.getString(R.string.confirm), new LoginDeleteConfirmListener(this, userInfo));
            dialog.show();
        }
    }
}
