/*
 * Shows the login activity's delete button while the bound field has focus. It sets the button to
 * GONE, so it takes no layout space, once focus leaves.
 */
package com.fenberix.yaya.ui;

import android.view.View;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginPasswordFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.deleteButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.deleteButton.setVisibility(View.GONE);
        }
    }
}
