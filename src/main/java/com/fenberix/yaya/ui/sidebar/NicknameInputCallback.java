/*
 * Handles the nickname edit dialog's result: when the user confirms, it sends the new nickname
 * through GirlLogic.setUserInfoReq for the queried user's id, with every other argument passed as
 * null.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlReq;
import com.fenberix.yaya.ui.callback.OnViewConfirmClickListener;

class NicknameInputCallback implements OnViewConfirmClickListener {

    /**
     * The parent
     */
    final UserInfoBasicItemClickListener parent;

    NicknameInputCallback(UserInfoBasicItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v, boolean isOk, String newValue) {
        // A cancel, or a session without queried user info, sends nothing, because the call needs
        // that user's id.
        if (isOk && parent.activity.session.getQueryUserInfo() != null) {
            SetUserInfoGirlReq req = new SetUserInfoGirlReq();
            req.setFenberixId(parent.activity.session.getQueryUserInfo().getFenberixId());
            req.setNickname(newValue);
            GirlLogic.setUserInfoReq(parent.activity.session.getQueryUserInfo().getFenberixId(), newValue, null, null, null, null, null, null, null, null, null, null, null);
        }
    }
}
