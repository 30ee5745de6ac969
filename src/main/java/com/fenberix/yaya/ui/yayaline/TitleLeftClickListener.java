/*
 * Title bar left-button handler that finishes the subject activity and returns to the previous
 * screen.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class TitleLeftClickListener implements MyTitlebarView.OnLeftClickListener {

    final YayaLineSubjectInfoActivity activity;

    TitleLeftClickListener(YayaLineSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
