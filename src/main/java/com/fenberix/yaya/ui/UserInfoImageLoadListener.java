/*
 * Image-loading callback for the profile header. After a load completes, it clears the fragment's
 * blurDone flag and attaches a UserInfoPreDrawListener to the header background view, which blurs
 * that background before its next draw. The start, fail and cancel callbacks do nothing.
 */
package com.fenberix.yaya.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class UserInfoImageLoadListener implements ImageLoadingListener {
    final UserInfoFragment fragment;

    UserInfoImageLoadListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ImageLoadingListener
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override // ImageLoadingListener
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override // ImageLoadingListener
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // blurDone is cleared first so the pre-draw listener will blur again for the newly loaded
        // image.
        this.fragment.blurDone = false;
        ViewTreeObserver vto = this.fragment.topBgView.getViewTreeObserver();
        vto.addOnPreDrawListener(new UserInfoPreDrawListener(this));
    }

    @Override // ImageLoadingListener
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
