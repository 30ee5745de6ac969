/*
 * Shows the upload-failed toast for an UploadResultCallback, using that callback's feedback
 * activity for both context and string; the callback posts it with runOnUiThread.
 */
package com.fenberix.yaya.ui.sidebar;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

class UploadFailedRunnable implements Runnable {
    /**
     * The parent
     */
    final UploadResultCallback parent;

    UploadFailedRunnable(UploadResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtil.showToast(parent.activity, parent.activity.getString(R.string.upload_pic_fail));
    }
}
