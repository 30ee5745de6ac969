/*
 * Finishes the join screen when the title bar's left button is clicked, with nothing else done
 * first.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupJoinLeftClickListener implements MyTitlebarView.OnLeftClickListener {

    private final GroupJoinActivity activity;
    
    GroupJoinLeftClickListener(GroupJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        this.activity.finish();
    }
}
