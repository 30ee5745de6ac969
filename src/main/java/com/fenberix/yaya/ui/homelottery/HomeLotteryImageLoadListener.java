/*
 * Reports the wheel image's loading outcome to HomeLotteryActivity. Completion sets imageLoaded
 * and calls tryEnableSpin, which enables spinning only if the balance reply has also arrived.
 * Failure clears canStart and leaves imageLoaded false, so the image gate in tryEnableSpin stays
 * closed. The start and cancel callbacks do nothing.
 */
package com.fenberix.yaya.ui.homelottery;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

class HomeLotteryImageLoadListener implements ImageLoadingListener {

	final HomeLotteryActivity activity;

	HomeLotteryImageLoadListener(HomeLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.canStart = false;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.imageLoaded = true;
		activity.tryEnableSpin();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
