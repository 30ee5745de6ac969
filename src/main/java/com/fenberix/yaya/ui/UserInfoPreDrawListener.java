/*
 * Runs once, before the next draw of the profile header background. It unregisters itself,
 * captures the view through its drawing cache, and blurs that bitmap into the blur view unless
 * blurDone is set or the device is below API 16.
 */
package com.fenberix.yaya.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewTreeObserver;

class UserInfoPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final UserInfoImageLoadListener listener;

    UserInfoPreDrawListener(UserInfoImageLoadListener listener) {
        this.listener = listener;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // The listener removes itself first so later frames do not rebuild the cache and blur
        // again.
        this.listener.fragment.topBgView.getViewTreeObserver().removeOnPreDrawListener(this);
        this.listener.fragment.topBgView.buildDrawingCache();
        Bitmap bmp = this.listener.fragment.topBgView.getDrawingCache();
        boolean needBlur = !this.listener.fragment.blurDone && Build.VERSION.SDK_INT >= 16;
        if (bmp != null && needBlur) {
            this.listener.fragment.blurBackground(bmp, this.listener.fragment.blurView);
        }
        // Returning true lets the current frame draw.
        return true;
    }
}
