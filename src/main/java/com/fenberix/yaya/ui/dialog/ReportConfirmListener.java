/*
 * Sends a report about the profiled user once the report confirmation is accepted. It closes that
 * confirmation and shows the card's waiting dialog until onUserFeedbackRespEventMainThread hides
 * it.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.util.TextUtil;

class ReportConfirmListener implements OnViewToggleClickListener {
    final UserProfileDialog profileDialog;

    ReportConfirmListener(UserProfileDialog profileDialog) {
        this.profileDialog = profileDialog;
    }

    @Override
    public void onClick(View view, boolean isOK) {
        if (isOK) {
            profileDialog.reportDialog.dismiss();
            UserLogic.userFeedbackReq(
                    profileDialog.session.getFenberixId(), null, null,
                    null, null, "1", null,
                    profileDialog.userId, 0L);
            // The isShowing guard keeps the message from being changed and show() from being
            // called on a waiting dialog that is already up.
            if (!profileDialog.waitingDialog.isShowing()) {
                profileDialog.waitingDialog.setMessage(TextUtil
                        .getString(R.string.posting));
                profileDialog.waitingDialog.show();
            }
        }
    }
}
