/*
 * Sends a group invite for the member chosen in the list and arms a timeout. The row position is
 * saved on the activity for later use, and the request carries the group id and name, the
 * inviter's id and nickname, the invitee id, and a message built from the nickname and the
 * ask_group_request string.
 */
package com.fenberix.yaya.ui.group;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupLogic;
import com.fenberix.yaya.ui.adapter.MemberListAdapter;

class GroupInviteSelectListener implements MemberListAdapter.OnInviteListener {

    private final GroupInviteMemberActivity activity;
    
    GroupInviteSelectListener(GroupInviteMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInvite(int position, Long fenberixId) {
        activity.invitingPosition = position;
        GroupLogic.groupInviteReq(activity.groupInfo.getGroupId(), activity.userManager.getFenberixId(),
            activity.userManager.getNickName(), activity.groupInfo.getGroupName(), fenberixId, activity.userManager
                .getNickName() + activity.getString(R.string.ask_group_request, activity.groupInfo.getGroupName()));
        // After 8000 ms the activity's timeoutTask runs on its handler, unless it is removed from
        // the handler first.
        activity.handler.postDelayed(activity.timeoutTask, 8000L);
        activity.loadingDialog.show();
    }
}
