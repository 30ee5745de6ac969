/*
 * Confirm action for a ConfirmationDialog on the voice-post screen. It finishes the activity
 * first, then dismisses the dialog it was given, so the dialog does not remain open.
 */
package com.fenberix.yaya.ui.yayaline;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

class PostVoiceDialogClickListener implements ConfirmationDialog.OnConfirmListener {
    final PostVoiceActivity activity;

    PostVoiceDialogClickListener(PostVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v, Dialog dialog) {
        activity.finish();
        dialog.dismiss();
    }
}
