/*
 * Handles double taps on ClipZoomImageView. Below MAX_SCALE it animates toward MAX_SCALE,
 * otherwise back to initScale, both centred on the tap point.
 */
package com.fenberix.yaya.view.widget.clip;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

	final ClipZoomImageView zoomView;
	
	DoubleTapListener(ClipZoomImageView zoomView){
		this.zoomView = zoomView;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		// Taps during an animation are consumed and ignored; animating is set below once a scale
		// runnable is posted.
		if (zoomView.animating )
			return true;

		float x = e.getX();
		float y = e.getY();
		if (zoomView.getScale() < ClipZoomImageView.MAX_SCALE)
		{
			zoomView.postDelayed(zoomView.new AutoScaleRunnable(ClipZoomImageView.MAX_SCALE, x, y), 16);
			zoomView.animating = true;
		} else
		{
			zoomView.postDelayed(zoomView.new AutoScaleRunnable(zoomView.initScale, x, y), 16);
			zoomView.animating = true;
		}
		return true;
	}
	
	
}
