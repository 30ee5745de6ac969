/*
 * Receives right-button clicks from GroupDatumActivity's MyTitlebarView title bar; onRightClick
 * performs no action, so the click has no effect.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupDatumRightClickListener implements MyTitlebarView.OnRightClickListener {

    final GroupDatumActivity activity;

    GroupDatumRightClickListener(GroupDatumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
    }
}
