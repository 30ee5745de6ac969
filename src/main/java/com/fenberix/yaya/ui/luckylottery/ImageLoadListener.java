package com.fenberix.yaya.ui.luckylottery;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Image load callbacks: the overloads are start, failure, success and cancel, told apart by their
 * parameters.
 */
class ImageLoadListener implements com.c.a.b.f.a_2 {

	final LuckyLotteryDialogActivity activity;

	ImageLoadListener(LuckyLotteryDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, com.c.a.b.a.b failReason) {
		// A failed image blocks starting the spin.
		activity.readyToStart = false;
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		// Set before the call, because startPollingIfReady checks readiness.
		activity.infoLoaded = true;
		activity.startPollingIfReady();
	}

	@Override
	public void b(String imageUri, View view) {
	}

}
