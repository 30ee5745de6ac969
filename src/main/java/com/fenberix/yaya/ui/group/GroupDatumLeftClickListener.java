/*
 * Closes GroupDatumActivity by calling finish on the held activity when the left button of its
 * MyTitlebarView title bar is clicked.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupDatumLeftClickListener implements MyTitlebarView.OnLeftClickListener {

    final GroupDatumActivity activity;

    GroupDatumLeftClickListener(GroupDatumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
