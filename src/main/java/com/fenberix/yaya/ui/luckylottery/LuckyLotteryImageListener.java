/*
 * Tracks the prize image load for the lottery screen. A failed load sets readyToPlay to false. A
 * finished load sets infoLoaded and then calls checkDataReady, so the activity re-checks whether
 * it can play. Start and cancel events are ignored.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

class LuckyLotteryImageListener implements ImageLoadingListener {
	final LuckyLotteryActivity activity;

	LuckyLotteryImageListener(LuckyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.readyToPlay = false;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.infoLoaded = true;
		activity.checkDataReady();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
