package com.fenberix.yaya.ui.luckylottery;

import android.graphics.Bitmap;
import android.view.View;

class LuckyLotteryImageListener implements com.c.a.b.f.a_2 {
	final LuckyLotteryActivity activity;

	LuckyLotteryImageListener(LuckyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, com.c.a.b.a.b failReason) {
		// A failed image load blocks play. A successful load marks info as loaded and rechecks
		// readiness.
		activity.readyToPlay = false;
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		activity.infoLoaded = true;
		activity.checkDataReady();
	}

	@Override
	public void b(String imageUri, View view) {
	}
}
