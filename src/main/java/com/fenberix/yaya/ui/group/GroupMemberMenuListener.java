/*
 * Handles a choice from a member's action menu in the member list. The member and their list
 * position are fixed when the listener is built for one member. The chosen ActionItem id selects a
 * request to GroupLogic or GroupEsbLogic, or opens the member's profile. Requests show the
 * progress dialog, and every choice ends by closing the action dialog.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.util.IntentLauncher;

/**
 * 成员菜单点击监听器
 */
class GroupMemberMenuListener implements AdapterView.OnItemClickListener {

    final GroupMemberListActivity1 activity;
    final QueryUserInfo info;
    /**
     * The list row of this member, captured at construction; onItemClick's own position parameter
     * is the menu row, not this one.
     */
    final int position;

    GroupMemberMenuListener(GroupMemberListActivity1 activity,
            QueryUserInfo info, int position) {
        this.activity = activity;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The id of the tapped menu entry, not its position, decides the action.
        ActionItem item = (ActionItem) parent
                .getItemAtPosition(position);
        switch (item.getId()) {
        case 1:
            IntentLauncher.openChatUserInfo(activity.getContext(), info.getFenberixId(),
                    info.getNickName(), info.getIconUrl(), activity.loginSession);
            break;
        case 2:
            GroupLogic.groupShiftOwnerReq(activity.groupId,
                    activity.loginSession.getFenberixId(), info.getFenberixId());
            activity.progressDialog.show();
            break;
        case 3:
            // Same request as case 6 but with role byte 3.
            GroupLogic.groupSetRoleReq(activity.groupId,
                    activity.loginSession.getFenberixId(), info.getFenberixId(),
                    (byte) 3);
            activity.progressDialog.show();
            break;
        case 4:
            GroupLogic.groupKickReq(activity.groupId,
                    activity.loginSession.getFenberixId(), info.getFenberixId());
            activity.progressDialog.show();
            break;
        case 5:
            activity.actionDialog.dismiss();
            break;
        case 6:
            GroupLogic.groupSetRoleReq(activity.groupId, activity.loginSession.getFenberixId(), info.getFenberixId(), (byte) 4);
            activity.progressDialog.show();
            break;
        case 7:
            // Row position and authFlag are stored on the activity alongside the "0" request, for
            // later code to use.
            activity.selectedPosition = this.position;
            GroupEsbLogic.setGroupGoddessReq(activity.loginSession.getFenberixId(), info.getFenberixId(), "0", activity.groupId);
            activity.authFlag = "0";
            activity.progressDialog.show();
            break;
        case 8:
            // Same as case 7, with the flag "1".
            activity.selectedPosition = this.position;
            GroupEsbLogic.setGroupGoddessReq(activity.loginSession.getFenberixId(), info.getFenberixId(), "1", activity.groupId);
            activity.authFlag = "1";
            activity.progressDialog.show();
            break;
        }
        // Runs after every case, including ids that match no case, which therefore only close the
        // menu.
        activity.actionDialog.dismiss();
    }
}
