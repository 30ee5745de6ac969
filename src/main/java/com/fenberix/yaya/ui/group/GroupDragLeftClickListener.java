/*
 * Handles the title bar's left button by hiding the soft keyboard for the message box and then
 * finishing the activity.
 */
package com.fenberix.yaya.ui.group;

import android.view.View;

import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

class GroupDragLeftClickListener implements MyTitlebarView.OnLeftClickListener {

    private final GroupDragActivity activity;

    GroupDragLeftClickListener(GroupDragActivity cActivity) {
        this.activity = cActivity;
    }

    @Override
    public void onLeftClick(View v) {
        // The null check lets the screen close even when the message box was never set up.
        if (activity.messageEdit != null) {
            InputUtil.hideSoftInput(activity.messageEdit);
        }
        this.activity.finish();
    }
}
