/*
 * Clears the password field after every edit of the text it watches. The before-change and
 * on-change callbacks are empty.
 */
package com.fenberix.yaya.ui;

import android.text.Editable;
import android.text.TextWatcher;

class LoginAccountTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginAccountTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // When the password field is not yet set, the edit leaves nothing to clear and is ignored.
        if (this.activity.passwordEdit != null) {
            this.activity.passwordEdit.setText("");
        }
    }
}
