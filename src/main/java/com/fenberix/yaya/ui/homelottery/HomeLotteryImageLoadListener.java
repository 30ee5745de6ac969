package com.fenberix.yaya.ui.homelottery;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Watches the wheel background load, and only a successful load counts toward enabling the spin.
 */
class HomeLotteryImageLoadListener implements com.c.a.b.f.a_2 {

	final HomeLotteryActivity activity;

	HomeLotteryImageLoadListener(HomeLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, com.c.a.b.a.b failReason) {
		// A failed load only clears canStart; imageLoaded stays false, so the spin is never
		// enabled.
		activity.canStart = false;
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		activity.imageLoaded = true;
		activity.tryEnableSpin();
	}

	@Override
	public void b(String imageUri, View view) {

	}
}
