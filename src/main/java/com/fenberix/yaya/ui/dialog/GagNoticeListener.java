/*
 * Click handler for the notice shown after a successful gag; clicking it runs no code.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class GagNoticeListener implements View.OnClickListener {
    final UserProfileDialog profileDialog;

    GagNoticeListener(UserProfileDialog profileDialog) {
        this.profileDialog = profileDialog;
    }

    @Override
    public void onClick(View view) {
    }
}
