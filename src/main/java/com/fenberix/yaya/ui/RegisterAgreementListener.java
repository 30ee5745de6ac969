/*
 * Click handler on the register screen that calls IntentLauncher.openUsingItem with the register
 * activity.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class RegisterAgreementListener implements View.OnClickListener {
    
    final RegisterActivity activity;

    RegisterAgreementListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.openUsingItem(this.activity);
    }

}
