/*
 * On cancel of the dialog it is attached to, clears both isSending and isPosting, so
 * PicUploadThread2 stops starting uploads.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.DialogInterface;

class PostTextCancelListener implements DialogInterface.OnCancelListener {

    final PostTextActivity activity;

    PostTextCancelListener(PostTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.isSending = false;
        activity.isPosting = false;
    }
}
