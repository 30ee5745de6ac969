/*
 * Shows the main_im_other_login_tip toast, sets the application-wide needLogin flag, and opens the
 * plain login screen from the main tab activity.
 */
package com.fenberix.yaya.ui;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.ToastUtil;

class MainImOtherLoginRunnable implements Runnable {
    final MainTabActivity activity;

    MainImOtherLoginRunnable(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        ToastUtil.showToast(this.activity, this.activity.getString(R.string.main_im_other_login_tip));
        // The flag is a static field on YayaApplication, so any screen that reads it sees this
        // value.
        YayaApplication.needLogin = true;
        IntentLauncher.openLoginPlain(this.activity);
    }
}
