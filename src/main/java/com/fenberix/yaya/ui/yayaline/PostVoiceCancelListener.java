/*
 * On dialog cancel, clears uploadingFlag and uploadInProgress on the voice-post activity, so no
 * upload is treated as still running.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.DialogInterface;

class PostVoiceCancelListener implements DialogInterface.OnCancelListener {

    final PostVoiceActivity activity;

    PostVoiceCancelListener(PostVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.uploadingFlag = false;
        activity.uploadInProgress = false;
    }
}
