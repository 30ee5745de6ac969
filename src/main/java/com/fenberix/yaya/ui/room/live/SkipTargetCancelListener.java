/*
 * Finishes the owning SkipTargetDialog activity when its confirmation dialog is cancelled, so the
 * blank activity does not stay open.
 */
package com.fenberix.yaya.ui.room.live;

import android.content.DialogInterface;

class SkipTargetCancelListener implements DialogInterface.OnCancelListener {
    final SkipTargetDialog dialog;

    SkipTargetCancelListener(SkipTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.finish();
    }
}
