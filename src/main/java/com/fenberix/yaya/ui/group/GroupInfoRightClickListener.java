/*
 * Opens the activity's quit dialog when the title bar's right button is clicked; the listener
 * keeps no state beyond the activity.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupInfoRightClickListener implements MyTitlebarView.TitlebarRightClickListener {
    
    private final GroupInfoActivity activity;
    
    GroupInfoRightClickListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
        activity.showQuitDialog();
    }
}
