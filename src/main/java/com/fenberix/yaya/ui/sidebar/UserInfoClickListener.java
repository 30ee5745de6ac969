/*
 * Click listener that asks the user info activity to show its head-picture dialog, whichever view
 * was clicked.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

class UserInfoClickListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showHeadPicDialog();
    }
}
