package com.fenberix.yaya.ui;

import android.view.View;

/**
 * Shows the delete button only while the password field has focus.
 */
class LoginPasswordFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginPasswordFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // 0 is VISIBLE and 8 is GONE.
            this.activity.deleteButton.setVisibility(0);
        } else {
            this.activity.deleteButton.setVisibility(8);
        }
    }
}
