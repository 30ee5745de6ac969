/*
 * Drives the per-page loading indicator in ShowPicActivity's pager while the image loader fetches
 * a picture. Starting a load shows imageView, the icon animated with the activity's tipAnimation,
 * and the progress text. Completion, failure and cancellation each stop the animation and hide all
 * three views. The listener holds the page's views directly and reaches the activity only through
 * the adapter.
 */
package com.fenberix.yaya.ui.sidebar;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShowPicLoadingListener implements ImageLoadingListener {

    ShowPicLoadingListener(ShowPicActivity.PicPagerAdapter holder, ImageView imageView, ImageView loadingIcon, TextView loadingText) {
        this.holder = holder;
        this.imageView = imageView;
        this.loadingIcon = loadingIcon;
        this.loadingText = loadingText;
    }

    final ShowPicActivity.PicPagerAdapter holder;
    final ImageView imageView;
    final ImageView loadingIcon;
    final TextView loadingText;

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // imageView is shown only while a load is in progress; each end callback hides it again.
        imageView.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        loadingIcon.startAnimation(holder.activity.tipAnimation);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        imageView.setVisibility(View.GONE);
        // The same reset appears in all three end callbacks, so a change to the loading indicator
        // has to be made in each of them.
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        imageView.setVisibility(View.GONE);
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        imageView.setVisibility(View.GONE);
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }
}
