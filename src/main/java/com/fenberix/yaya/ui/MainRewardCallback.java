package com.fenberix.yaya.ui;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.ui.dialog.NewcomerDialog;

/**
 * Claims the newcomer login reward when the dialog is confirmed.
 */
class MainRewardCallback implements NewcomerDialog.OnConfirmListener {
    final MainTabActivity activity;

    MainRewardCallback(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenberix.yaya.ui.dialog.NewcomerDialog.OnConfirmListener
    public void onConfirm() {
        // The request is keyed by the session's current fenberix id.
        UserLogic.userRewardLoginPackageReq(this.activity.userSession.getFenberixId());
    }
}
