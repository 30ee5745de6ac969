/*
 * Drives the loading overlay of one album page while Universal Image Loader fetches its photo. The
 * pager adapter creates one instance per page and hands it that page's background, spinner and
 * progress text views. The start callback shows all three and spins the spinner. Failure,
 * completion and cancellation each stop the spin and hide all three, so any of the three endings
 * removes the overlay.
 */
package com.fenberix.yaya.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AlbumImageLoadListener implements ImageLoadingListener {

    final PhotoAlbumPagerAdapter owner;

    final ImageView loadingBg;

    final ImageView loadingRound;

    final TextView loadingText;

    AlbumImageLoadListener(PhotoAlbumPagerAdapter owner, ImageView loadingBg,
                           ImageView loadingRound, TextView loadingText) {
        this.owner = owner;
        this.loadingBg = loadingBg;
        this.loadingRound = loadingRound;
        this.loadingText = loadingText;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        loadingBg.setVisibility(View.VISIBLE);
        loadingRound.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        // The animation object is the adapter's single shared instance, so every page that is
        // loading runs the same Animation.
        loadingRound.startAnimation(owner.loadingAnimation);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        loadingBg.setVisibility(View.GONE);
        loadingRound.clearAnimation();
        loadingRound.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        loadingBg.setVisibility(View.GONE);
        loadingRound.clearAnimation();
        loadingRound.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        loadingBg.setVisibility(View.GONE);
        loadingRound.clearAnimation();
        loadingRound.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }

}
