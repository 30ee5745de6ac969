/*
 * Handles the answer to the kick confirmation opened from a user profile card. On confirm it
 * repeats the permission and account checks that decided whether the kick button was shown, then
 * shows the card's waiting dialog and sends the kick request.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.ToastUtil;

class KickConfirmListener implements OnViewToggleClickListener {
    final UserProfileDialog profileDialog;

    KickConfirmListener(UserProfileDialog profileDialog) {
        this.profileDialog = profileDialog;
    }

    @Override
    public void onClick(View view, boolean isOK) {
        if (isOK) {
            // Index 4 is the same power check that bindViews uses for the kick button; any result
            // other than 1 only toasts.
            if (FenberixLive1.getInstance().getPowerValue(FenberixLive1.role, profileDialog.userRole, 4) == 1) {
                if (profileDialog.targetAccount.equals(DeviceInfo.getCurrentAccount())) {
                    profileDialog.waitingDialog.show();
                    // The waiting dialog goes up before the request so that
                    // onControlKickRespMainThread can hide it when the answer arrives.
                    LiveLogic.controlKickReq(
                            profileDialog.userId, 300L,
                            profileDialog.context.getString(R.string.kickReason));
                } else {
                    ToastUtil.showToast(profileDialog.context,
                            profileDialog.context.getString(R.string.cp_kick));
                }
            } else {
                ToastUtil.showToast(profileDialog.context,
                        profileDialog.context.getString(R.string.no_kick_role));
            }
        }
    }
}
