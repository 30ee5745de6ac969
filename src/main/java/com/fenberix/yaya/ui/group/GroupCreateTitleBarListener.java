/*
 * The title bar's left button closes the group creation screen by finishing its activity.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupCreateTitleBarListener implements MyTitlebarView.OnLeftClickListener {

    final GroupCreateActivity activity;

    GroupCreateTitleBarListener(GroupCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view) {
        activity.finish();
    }
}
