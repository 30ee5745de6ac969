/*
 * Handler callback for the splash screen. A what of 4 opens the main tab, finishes the splash
 * screen and returns true. Any other what returns false, so the Handler's own handleMessage still
 * runs.
 */
package com.fenberix.yaya.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenberix.yaya.util.IntentLauncher;

class SplashHandlerCallback implements Handler.Callback {
    final SplashActivity activity;

    SplashHandlerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                Log.d("TEST", "go:" + System.currentTimeMillis());
                IntentLauncher.openMainTab(this.activity);
                this.activity.finish();
                return true;
            default:
                return false;
        }
    }
}
