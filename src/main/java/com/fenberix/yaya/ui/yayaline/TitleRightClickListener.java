/*
 * Title bar right-button handler that opens the same action menu as the action button, through
 * showActionMenu.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class TitleRightClickListener implements MyTitlebarView.TitlebarRightClickListener {

    final YayaLineSubjectInfoActivity activity;

    TitleRightClickListener(YayaLineSubjectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
        activity.showActionMenu();
    }
}
