/*
 * Closes the invite-member screen when the title bar's left button is clicked; no request or timer
 * is touched first.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupInviteMemberLeftClickListener implements MyTitlebarView.OnLeftClickListener {

    private final GroupInviteMemberActivity activity;
    
    GroupInviteMemberLeftClickListener(GroupInviteMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
