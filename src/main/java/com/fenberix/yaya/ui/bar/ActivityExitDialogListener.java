/*
 * Confirm handler for the exit dialog: pressing confirm finishes the voice-bar activity and then
 * closes the dialog that asked.
 */
package com.fenberix.yaya.ui.bar;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

/**
 * <pre>
 * 类描述：确认退出页面的事件监听<br/> 
 * </pre>
 */
class ActivityExitDialogListener implements ConfirmationDialog.OnConfirmListener {

    final GuildVoiceBarActivity activity;
    final ConfirmationDialog dialog;
    
    ActivityExitDialogListener(GuildVoiceBarActivity activity, ConfirmationDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v, Dialog twoButtonDialog) {
        // The activity is finished first and the dialog dismissed after it, using the references
        // given at construction.
        activity.finish();
        dialog.dismiss();
    }
}
