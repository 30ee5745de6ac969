/*
 * Shows the picture-upload failure toast on GuildTextBarActivity when run.
 */
package com.fenberix.yaya.ui.bar;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 上传失败
 */
class GuildTextBarUploadErrorRunnable implements Runnable {

    final GuildTextBarActivity activity;

    GuildTextBarUploadErrorRunnable(final GuildTextBarActivity textBarActivity) {
        this.activity = textBarActivity;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity, activity.getString(R.string.upload_pic_error));
    }
}
