/*
 * Receives the result of the share image load started by ShareDialog and stores the bitmap in the
 * dialog's shareImage. Start, failure and cancel are ignored, so shareImage stays null when
 * loading fails.
 */
package com.fenberix.yaya.ui.dialog;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShareImageLoadListener  implements ImageLoadingListener {
	final ShareDialog owner;
	ShareImageLoadListener(ShareDialog owner){
		this.owner=owner;
	}
	
	@Override
	public void onLoadingStarted(String s, View view) {
	}
	@Override
	public void onLoadingFailed(String s, View view, FailReason failReason) {
	}
	@Override
	public void onLoadingComplete(String s, View view, Bitmap bitmap) {
		owner.shareImage = bitmap;
	}
	@Override
	public void onLoadingCancelled(String s, View view) {
	}
}
