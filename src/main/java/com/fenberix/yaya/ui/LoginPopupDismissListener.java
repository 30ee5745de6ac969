/*
 * Resets the choose-account button's image to the is_down drawable whenever the account popup is
 * dismissed.
 */
package com.fenberix.yaya.ui;

import android.widget.PopupWindow;

import com.fenberix.yaya.R;

class LoginPopupDismissListener implements PopupWindow.OnDismissListener {
    final LoginActivity activity;

    LoginPopupDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        this.activity.chooseAccountButton.setImageResource(R.drawable.is_down);
    }
}
