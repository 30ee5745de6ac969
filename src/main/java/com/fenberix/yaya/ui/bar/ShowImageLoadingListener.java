package com.fenberix.yaya.ui.bar;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenberix.yaya.view.widget.photoview.PhotoView;

/**
 * Drives the loading overlay of one pager page while its image loads. The overlay shows and its
 * icon spins on start, and every end state (failure, completion or cancel) hides the overlay and
 * stops the spin. Only completion also sets how the picture is scaled.
 */
class ShowImageLoadingListener implements ImageLoadingListener {

    /**
     * The pager adapter is kept so the icon can use the activity's shared spin animation.
     */
    final ShowImageActivity.ImagePagerAdapter holder;
    final ImageView loadingContainer;
    final ImageView loadingIcon;
    final TextView loadingText;
    final PhotoView photoView;
    
    ShowImageLoadingListener(ShowImageActivity.ImagePagerAdapter holder, 
                            ImageView loadingContainer, ImageView loadingIcon, TextView loadingText, PhotoView photoView) {
        this.holder = holder;
        this.loadingContainer = loadingContainer;
        this.loadingIcon = loadingIcon;
        this.loadingText = loadingText;
        this.photoView = photoView;
    }
    
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        loadingContainer.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        // The spin runs until one of the three end callbacks clears it.
        loadingIcon.startAnimation(holder.activity.animation);// 开始动画  
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // On failure the overlay is hidden the same way as on completion, and the photo view's
        // scale type is left as it was.
        loadingContainer.setVisibility(View.GONE);
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        loadingContainer.setVisibility(View.GONE);
        loadingIcon.clearAnimation();// 停止动画
        loadingIcon.setVisibility(View.GONE);// 隐藏动画icon
        loadingText.setVisibility(View.GONE);
        // Integer division sorts out very tall images: 1000x3000 gives 3 and is centred at native
        // size, while 1000x2999 gives 2 and uses the matrix scaling that PhotoView's zoom relies
        // on.
        if (loadedImage.getHeight() / loadedImage.getWidth() >= 3) {
            photoView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            photoView.setScaleType(ImageView.ScaleType.MATRIX);
        }
    }
    
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        loadingContainer.setVisibility(View.GONE);
        loadingIcon.clearAnimation();// 停止动画
        loadingIcon.setVisibility(View.GONE);// 隐藏动画icon
        loadingText.setVisibility(View.GONE);
    }
}
