/*
 * Click handler for the empty message screen; it opens the main tab screen on the tab named "tab5"
 * through IntentLauncher.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.util.IntentLauncher;

class MessageEmptyClickListener implements View.OnClickListener {

    final MessageEmptyActivity activity;

    MessageEmptyClickListener(MessageEmptyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.openMainTabWithTab(activity, "tab5");
    }
}
