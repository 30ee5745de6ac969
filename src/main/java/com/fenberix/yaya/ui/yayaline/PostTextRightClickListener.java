/*
 * Sends a tap on the title bar's right button to the activity's submitPost; the listener keeps no
 * state of its own.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class PostTextRightClickListener implements MyTitlebarView.TitlebarRightClickListener {

    final PostTextActivity activity;

    PostTextRightClickListener(PostTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
        activity.submitPost();
    }
}
