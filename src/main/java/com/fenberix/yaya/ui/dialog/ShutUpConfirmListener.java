/*
 * Handles the answer to the gag confirmation opened from a user profile card. On confirm it
 * repeats the permission and account checks that decided whether the gag button was shown, then
 * shows the card's waiting dialog and sends a gag request naming both the current user and the
 * target.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.ToastUtil;

class ShutUpConfirmListener implements OnViewToggleClickListener {
    final UserProfileDialog profileDialog;

    ShutUpConfirmListener(UserProfileDialog profileDialog) {
        this.profileDialog = profileDialog;
    }

    @Override
    public void onClick(View view, boolean isOK) {
        if (isOK) {
            // Index 5 is the same power check that bindViews uses for the gag button; any result
            // other than 1 only toasts.
            if (FenberixLive1.getInstance().getPowerValue(
                    FenberixLive1.role, profileDialog.userRole, 5) == 1) {
                if (profileDialog.targetAccount.equals(DeviceInfo.getCurrentAccount())) {
                    // The waiting dialog goes up before the request so that
                    // onControlGagRespMainThread can hide it when the answer arrives.
                    profileDialog.waitingDialog.show();
                    LiveLogic.controlGagReq(
                            profileDialog.session.getFenberixId(),
                            profileDialog.userId, 300L);
                } else {
                    ToastUtil.showToast(profileDialog.context,
                            profileDialog.context.getString(R.string.cp_shutup));
                }
            } else {
                ToastUtil.showToast(profileDialog.context,
                        profileDialog.context.getString(R.string.no_shutup_role));
            }
        }
    }
}
