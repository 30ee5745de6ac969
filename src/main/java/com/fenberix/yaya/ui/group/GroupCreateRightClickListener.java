/*
 * The title bar's right button submits the group being created through the activity's submitGroup.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupCreateRightClickListener implements MyTitlebarView.TitlebarRightClickListener {

    final GroupCreateActivity activity;

    GroupCreateRightClickListener(GroupCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
        activity.submitGroup();
    }
}
