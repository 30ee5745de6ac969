package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * The title bar's left button closes the sign-in member list screen by finishing its activity.
 */
class GroupSignInMemberTitleBarListener implements MyTitlebarView.OnLeftClickListener {

    final GroupSignInMemberListActivity activity;

    GroupSignInMemberTitleBarListener(GroupSignInMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
