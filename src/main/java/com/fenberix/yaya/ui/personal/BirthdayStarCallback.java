/*
 * Receives the birthday dialog's result and, on confirm, builds a profile-change request with the
 * session's id, the chosen birthday and its star sign, then passes it to UserLogic.modifyUserInfo
 * with the own-profile screen as context.
 */
package com.fenberix.yaya.ui.personal;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyUserInfoReq;
import com.fenberix.yaya.ui.callback.OnDialogClickListener;

class BirthdayStarCallback implements OnDialogClickListener {
    final ProfileItemClickListener parent;

    BirthdayStarCallback(ProfileItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(boolean isOk, String birthday, String birthdayStar) {
        // A cancel, or a session with no loaded user info, sends nothing.
        if (isOk && parent.details.userSession.getUserInfo() != null) {
            ModifyUserInfoReq modifyUserInfoReq = new ModifyUserInfoReq();
            modifyUserInfoReq.setFenberixId(parent.details.userSession.getFenberixId());
            modifyUserInfoReq.setBirthday(birthday);
            modifyUserInfoReq.setStar(birthdayStar);

            UserLogic.modifyUserInfo(parent.details, modifyUserInfoReq);
        }
    }
}
