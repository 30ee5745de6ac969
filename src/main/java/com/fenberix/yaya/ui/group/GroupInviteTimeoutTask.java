/*
 * Reports an invite timeout by posting a GroupInviteResp with the data-timeout code to the default
 * EventBus, so subscribers to invite responses receive it like a server reply.
 */
package com.fenberix.yaya.ui.group;

import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteResp;

import de.greenrobot.event.EventBus;

class GroupInviteTimeoutTask implements Runnable {

    private final GroupInviteMemberActivity activity;
    
    GroupInviteTimeoutTask(GroupInviteMemberActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        GroupInviteResp resp = new GroupInviteResp();
        // Only the result code is set; every other field keeps its default.
        resp.setResultCode(AppConstants.CODE_DATA_TIMEOUT);
        EventBus.getDefault().post(resp);
    }
}
