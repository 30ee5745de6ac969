/*
 * Handles the answer to the update prompt. The left button closes the main tab only when the
 * update is forced. The right button clears notifications, replaces any update progress dialog
 * with a new one, and starts the apk download through UpdateManager. It also registers a
 * DownloadChangeObserver on the downloads provider and keeps the download id and observer on the
 * activity. If starting the download fails, the dialog is dropped and an error toast is shown.
 */
package com.fenberix.yaya.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.http.update.DownloadChangeObserver;
import com.fenberix.yaya.network.http.update.UpdateDownReturnInfo;
import com.fenberix.yaya.network.http.update.UpdateManager;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.dialog.DownloadProgressDialog;
import com.fenberix.yaya.util.ToastUtil;

import java.io.File;

class MainUpdateConfirmListener implements OnViewToggleClickListener {
    final MainTabActivity activity;
    final UpdateDownReturnInfo info;

    MainUpdateConfirmListener(MainTabActivity activity, UpdateDownReturnInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override // com.fenberix.yaya.ui.callback.OnViewToggleClickListener
    public void onClick(View v, boolean isButtonRight) {
        if (!isButtonRight) {
            // A forced update leaves no way to keep using the app
            if ("1".equals(String.valueOf(this.info.getForce()))) {
                this.activity.finish();
                return;
            }
            return;
        }
        ((NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Both branches end with a newly built dialog that is shown only on API 11 and above; on
        // older versions updateDialog is left null.
        if (this.activity.updateDialog == null) {
            if (Build.VERSION.SDK_INT >= 11) {
                this.activity.updateDialog = new DownloadProgressDialog(this.activity, this.activity.extraClickListener);
                this.activity.updateDialog.show();
            }
        } else {
            if (this.activity.updateDialog != null && this.activity.updateDialog.isShowing()) {
                this.activity.updateDialog.dismiss();
            }
            // The field is cleared first, so below API 11 it holds no reference to the dismissed
            // dialog.
            this.activity.updateDialog = null;
            if (Build.VERSION.SDK_INT >= 11) {
                this.activity.updateDialog = new DownloadProgressDialog(this.activity, this.activity.extraClickListener);
                this.activity.updateDialog.show();
            }
        }
        try {
            UpdateManager update = new UpdateManager();
            // The file goes into the update folder under the app folder, named after file_info
            // plus .apk, e.g. "v2" gives update/v2.apk. The returned id is the one
            // MainUpdateClickListener later removes.
            this.activity.downloadId = update.downloadApk(this.activity, this.info.getFile_url(), ConfigManager.getInstance().getAppFolder() + File.separator + "update", this.info.getFile_info() + ".apk", this.activity.getString(R.string.yaya_update), this.info.getRemark(), (long) this.info.getForce().intValue());
            // The observer gets the activity's handler and the new download id.
            this.activity.downloadObserver = new DownloadChangeObserver(this.activity, this.activity.handler, this.activity.downloadId);
            // notifyForDescendants is true, so changes under any child uri of my_downloads reach
            // the observer.
            this.activity.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, this.activity.downloadObserver);
        } catch (Exception e) {
            if (this.activity.updateDialog != null && this.activity.updateDialog.isShowing()) {
                this.activity.updateDialog.dismiss();
            }
            this.activity.updateDialog = null;
            ToastUtil.showToast(this.activity, this.activity.getString(R.string.download_error));
        }
    }
}
