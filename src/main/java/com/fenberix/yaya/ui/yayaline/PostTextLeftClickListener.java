/*
 * Sends a tap on the title bar's left button to the activity's confirmExit instead of closing the
 * screen directly.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class PostTextLeftClickListener implements MyTitlebarView.OnLeftClickListener {

    final PostTextActivity activity;

    PostTextLeftClickListener(PostTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.confirmExit();
    }
}
