/*
 * Opens a cancel/confirm dialog before an image is deleted in the image viewer. The confirm path
 * runs in DeleteConfirmListener, which reaches the activity through this listener's activity
 * field.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;

class ShowImageDeleteClickListener implements View.OnClickListener {

    final ShowImageActivity activity;
    
    ShowImageDeleteClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        DoubleButtonDialog dialog = new DoubleButtonDialog(activity, 
                activity.getString(R.string.delete_confirm_dialog_tip),
                activity.getString(R.string.cancel), activity.getString(R.string.confirm), new DeleteConfirmListener(this));
        dialog.show();
    }
}
