/*
 * Closes the AddUserInformation activity it was built with by calling finish on it when the title
 * bar's left button is tapped.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class FinishOnLeftClickListener implements MyTitlebarView.OnLeftClickListener {
    final AddUserInformation activity;

    FinishOnLeftClickListener(AddUserInformation addUserInformation) {
        activity = addUserInformation;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
