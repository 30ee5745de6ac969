/*
 * Handles a press of either StopLiveDialog button the same way. It closes the dialog and posts a
 * camera-error event on the default EventBus so that subscribers can react.
 */
package com.fenberix.yaya.ui.room.live;

import android.app.Dialog;

import com.fenberix.yaya.logic.model.EventMsg;

import de.greenrobot.event.EventBus;

class CameraErrorListener implements StopLiveDialog.StopLiveDialogListener {
    final CameraView view;

    CameraErrorListener(CameraView view) {
        this.view = view;
    }

    @Override
    public void onButtonClick(Dialog dialog, boolean confirm) {
        dialog.dismiss();
        EventBus.getDefault().post(new EventMsg(EventMsg.MSG_CAMERA_ERROR));
    }
}
