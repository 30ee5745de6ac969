/*
 * Click handler for the notice shown after a successful kick; clicking it runs no code.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;

class KickNoticeListener implements View.OnClickListener {
    final UserProfileDialog profileDialog;

    KickNoticeListener(UserProfileDialog profileDialog) {
        this.profileDialog = profileDialog;
    }

    @Override
    public void onClick(View view) {
    }
}
