/*
 * Receives the birthday dialog's result and, when it is confirmed, sends a user-info change with
 * the chosen birthday and star value through UserLogic.modifyUserInfo, using the owning activity
 * as context.
 */
package com.fenberix.yaya.ui.sidebar;

import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyUserInfoReq;
import com.fenberix.yaya.ui.callback.OnDialogClickListener;

class BirthdayStarCallback implements OnDialogClickListener {

    /**
     * The parent
     */
    final UserInfoDetailItemClickListener parent;

    BirthdayStarCallback(UserInfoDetailItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(boolean isOK, String source, String star) {
        // Nothing is sent on cancel or when the session holds no queried user info, because the
        // request is keyed by that user's id.
        if (isOK && parent.activity.session.getQueryUserInfo() != null) {
            ModifyUserInfoReq req = new ModifyUserInfoReq();
            req.setFenberixId(parent.activity.session.getQueryUserInfo().getFenberixId());
            req.setBirthday(source);
            req.setStar(star);
            UserLogic.modifyUserInfo(parent.activity, req);
        }
    }
}
