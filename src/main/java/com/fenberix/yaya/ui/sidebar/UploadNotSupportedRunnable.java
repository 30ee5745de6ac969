/*
 * Shows the upload-not-supported toast through the owning UploadResultCallback's activity; that
 * callback posts it to the UI thread when the failure result matches one specific code.
 */
package com.fenberix.yaya.ui.sidebar;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

class UploadNotSupportedRunnable implements Runnable {

    /**
     * The parent
     */
    final UploadResultCallback parent;

    UploadNotSupportedRunnable(UploadResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtil.showToast(parent.activity, parent.activity.getString(R.string.upload_pic_no_support));
    }
}
