/*
 * Chooses the next screen after the start screen when run. A fenberix id of 0 opens login and any
 * other id opens the main tab; either way the start screen finishes.
 */
package com.fenberix.yaya.ui;

import com.fenberix.yaya.util.IntentLauncher;

class StartLoginRunnable implements Runnable {
    final StartActivity activity;

    StartLoginRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // When instance is null, nothing opens and the start activity stays as it is.
        if (this.activity.instance != null) {
            // A fenberix id of 0 means no account is logged in yet
            if (this.activity.userSettings.getFenberixId().longValue() == 0) {
                IntentLauncher.openLogin(this.activity, true);
                this.activity.finish();
            } else {
                IntentLauncher.openMainTab(this.activity);
                this.activity.finish();
            }
        }
    }
}
