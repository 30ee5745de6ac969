/*
 * Closes the invite screen when the title bar's left button is clicked, doing no other work before
 * finishing.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupInviteLeftClickListener implements MyTitlebarView.OnLeftClickListener {

    private final GroupInviteActivity activity;
    
    GroupInviteLeftClickListener(GroupInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
