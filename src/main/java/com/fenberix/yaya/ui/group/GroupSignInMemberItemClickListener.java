/*
 * Opens the profile of the tapped member in the sign-in member list.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.util.IntentLauncher;

class GroupSignInMemberItemClickListener implements AdapterView.OnItemClickListener {

    final GroupSignInMemberListActivity activity;

    GroupSignInMemberItemClickListener(GroupSignInMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Positions are shifted by one against members: the row at position 1 is element 0.
        QueryUserInfo info = activity.members.get(position - 1);
        IntentLauncher.openChatUserInfo(activity.getContext(), info.getFenberixId(),
                info.getNickName(), info.getIconUrl(), activity.loginSession);
    }
}
