/*
 * Turns the sex dialog's toggle into a profile update: the toggle maps to a sex code, and
 * GirlLogic.setUserInfoReq is called with that code only when it differs from the session's stored
 * value.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlReq;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

class SexSelectCallback implements OnViewToggleClickListener {

    /**
     * The parent
     */
    final UserInfoDetailItemClickListener parent;

    SexSelectCallback(UserInfoDetailItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v, boolean isOK) {
        // isOK true gives code 1 and false gives 2. For example, a user stored as 2 who picks the
        // isOK side sends 1, while picking the other side sends nothing.
        int sex = 2;
        if (isOK) {
            sex = 1;
        }

        if (parent.activity.session.getQueryUserInfo() != null && parent.activity.session.getQueryUserInfo().getSex().byteValue() != sex) {
            SetUserInfoGirlReq req = new SetUserInfoGirlReq();
            req.setFenberixId(parent.activity.session.getQueryUserInfo().getFenberixId());
            req.setSex((byte) sex);
            GirlLogic.setUserInfoReq(parent.activity.session.getQueryUserInfo().getFenberixId(), null, (byte) sex, null, null, null, null, null, null, null, null, null, null);
        }
    }
}
