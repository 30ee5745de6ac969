/*
 * Image loading listener for the splash screen that saves each successfully loaded bitmap; start,
 * failure and cancel callbacks do nothing.
 */
package com.fenberix.yaya.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.fenberix.yaya.util.BitmapSaver;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SplashImageLoadListener implements ImageLoadingListener {

	final SplashActivity activity;
	final String imageUrl;

	SplashImageLoadListener(SplashActivity activity, String imageUrl) {
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The saved key is the imageUrl given to the constructor, not the imageUri the loader
		// reports.
		BitmapSaver.saveBitmap(this.imageUrl, loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
