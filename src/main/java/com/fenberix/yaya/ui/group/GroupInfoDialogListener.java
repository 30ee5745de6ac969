/*
 * Handles the two buttons of a dialog on the group info screen: confirm resends the group info
 * query and shows the loading dialog, any other choice closes the activity.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

class GroupInfoDialogListener implements OnViewToggleClickListener {

    private final GroupInfoActivity activity;
    
    GroupInfoDialogListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View cView, boolean cConfirm) {
        if (cConfirm) {// 重新请求
            // 查询群详细信息
            GroupEsbLogic.queryGroupInfoReq(activity.userManager.getFenberixId(), activity.groupId, activity.groupQueryUuid);
            activity.loadingDialog.show();
        } else {
            // Declining leaves the screen instead of staying on it without group info.
            activity.finish();
        }
    }
}
