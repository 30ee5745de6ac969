/*
 * On confirm, sends a group property update that carries only the user's nickname in the group and
 * shows the loading dialog.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.ui.callback.OnViewConfirmClickListener;

class GroupInfoPropertyListener implements OnViewConfirmClickListener {

    private final GroupInfoActivity activity;
    
    GroupInfoPropertyListener(GroupInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View cView, boolean cConfirm, String cNickName) {
        // Cancel skips both the request and the loading dialog; on confirm the six arguments
        // before the nickname are passed as null, so only the nickname is supplied.
        if (cConfirm) {
            // 设置群属性
            GroupLogic.groupPropertySetReq(activity.groupId, activity.userManager.getFenberixId(),
                null, null, null, null, null, null, cNickName);
            activity.loadingDialog.show();
        }
    }
}
