package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * The title bar's left button closes the group search screen.
 */
class GroupSearchTitleBarListener implements MyTitlebarView.OnLeftClickListener {

    final GroupSearchActivity activity;

    GroupSearchTitleBarListener(GroupSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
