/*
 * Opens the chat profile of a tapped member, reading the id, nickname and icon url from the
 * activity's member list.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.util.IntentLauncher;

class GroupInviteMemberItemClickListener implements AdapterView.OnItemClickListener {
    
    private final GroupInviteMemberActivity activity;
    
    GroupInviteMemberItemClickListener(GroupInviteMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are one ahead of member indexes, so the first member sits at position 1
        // and position 2 reads members.get(1).
        QueryUserInfo user = activity.members.get(position - 1);
        // The activity's user manager is handed on along with the member's details.
        IntentLauncher.openChatUserInfo(activity.getContext(), user.getFenberixId(), user.getNickName(),
            user.getIconUrl(), activity.userManager);
    }
}
