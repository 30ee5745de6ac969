/*
 * Shows the already-logged-out toast on GuildTextBarActivity when run.
 */
package com.fenberix.yaya.ui.bar;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

class GuildTextBarLogoutRunnable implements Runnable {

    final GuildTextBarActivity activity;

    GuildTextBarLogoutRunnable(final GuildTextBarActivity textBarActivity) {
        this.activity = textBarActivity;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity, activity.getString(R.string.already_logout));
    }
}
