package com.fenberix.yaya.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.a.b;
import com.fenberix.yaya.util.BitmapSaver;

/**
 * Saves a successfully loaded splash image under imageUrl, not the uri the loader reports. All
 * other callbacks do nothing.
 */
class SplashImageLoadListener implements com.c.a.b.f.a_2 {

	final SplashActivity activity;
	final String imageUrl;

	SplashImageLoadListener(SplashActivity activity, String imageUrl) {
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, b failReason) {

	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		BitmapSaver.saveBitmap(this.imageUrl, loadedImage);
	}

	@Override
	public void b(String imageUri, View view) {
	}

}
