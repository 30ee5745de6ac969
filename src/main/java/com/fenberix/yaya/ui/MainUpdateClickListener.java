/*
 * When the update is forced, a tap closes the main tab activity and removes its download by the
 * stored id. Otherwise the tap does nothing.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.yaya.network.http.update.UpdateManager;

class MainUpdateClickListener implements View.OnClickListener {
    final MainTabActivity activity;

    MainUpdateClickListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // force is compared as text, so this matches both the number 1 and the string "1".
        if ("1".equals(String.valueOf(UpdateManager.force))) {
            this.activity.finish();
            this.activity.downloadManager.remove(this.activity.downloadId);
        }
    }
}
