/*
 * Passes ScaleGestureDetector callbacks on to a TouchHandler: each scale step reaches the
 * handler's listener with its factor and focus point.
 */
package com.fenberix.yaya.view.widget.photoview;

import android.view.ScaleGestureDetector;

/**
 * 把双指缩放手势转给TouchHandler的监听
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    final TouchHandler handler;

    ScaleListener(TouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Returning false drops a NaN or infinite step, and the detector keeps accumulating the
        // span change for its next call.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        handler.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
