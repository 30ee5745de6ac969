/*
 * Opens the user subject screen for the viewed user, passing nickname and icon URL once user info
 * has loaded and null for both before that; the context comes from the static
 * OtherDataDetails.instance, not the held details.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class ShareClickListener implements View.OnClickListener {
    final OtherDataDetails details;

    ShareClickListener(OtherDataDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        if (details.userInfo != null) {
            IntentLauncher.openUserSubject(OtherDataDetails.instance,
                 details.userId,
                 details.userInfo.getNickName(),
                 details.userInfo.getIconUrl(), null);
        } else {
            IntentLauncher.openUserSubject(OtherDataDetails.instance,
                 details.userId, null, null, null);
        }
    }
}
