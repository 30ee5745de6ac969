/*
 * Links image loading to the activity's readiness. A failed load clears readyToStart. A completed
 * load sets infoLoaded and then calls startPollingIfReadyAndShow. Start and cancel events are
 * ignored.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

class ImageLoadListener implements ImageLoadingListener {

	final LuckyLotteryDialogActivity activity;

	ImageLoadListener(LuckyLotteryDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Only readyToStart is cleared; infoLoaded keeps whatever value it had.
		activity.readyToStart = false;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Set before the call, because startPollingIfReadyAndShow checks readiness.
		activity.infoLoaded = true;
		activity.startPollingIfReadyAndShow();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
