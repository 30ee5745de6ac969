/*
 * Closes the group info screen when the title bar's left button is clicked; the listener holds
 * only the activity and no state of its own.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupInfoLeftClickListener implements MyTitlebarView.OnLeftClickListener {

    private final GroupInfoActivity activity;
    
    GroupInfoLeftClickListener(GroupInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
