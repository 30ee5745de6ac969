/*
 * Receives the camera's autofocus result and only writes whether focusing succeeded to the debug
 * log under CameraView's tag.
 */
package com.fenberix.yaya.ui.room.live;

import android.hardware.Camera;
import android.util.Log;

class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
    final CameraView cameraView;

    CameraAutoFocusCallback(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Log.d(CameraView.TAG, "autoFocus success : " + success);
    }
}
