/*
 * Title bar left-button handler that finishes the register activity, closing the registration
 * screen.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class RegisterBackListener implements MyTitlebarView.OnLeftClickListener {
    
    final RegisterActivity activity;

    RegisterBackListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        this.activity.finish();
    }

}
