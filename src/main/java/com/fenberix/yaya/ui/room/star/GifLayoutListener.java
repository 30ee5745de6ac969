/*
 * One-shot layout listener that stores giftAnimLayout's measured width on the activity once layout
 * has run. It then builds giftAnimation, a decelerating slide from one full width to the left into
 * place. For example, a width of 300 px moves from x -300 to 0. It unregisters itself first, so
 * later layouts do not rebuild the animation.
 */
package com.fenberix.yaya.ui.room.star;

import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.fenberix.yaya.util.log.Logger;

final class GifLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LiveStarRoomActivity1 activity;

    GifLayoutListener(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        activity.giftAnimLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.giftAnimLayoutWidth = activity.giftAnimLayout.getMeasuredWidth();
        Logger.info("gifLLWidth", "gifLLWidth==" + activity.giftAnimLayoutWidth);
        activity.giftAnimation = new TranslateAnimation((float) (-activity.giftAnimLayoutWidth), 0.0f, 0.0f, 0.0f);
        activity.giftAnimation.setInterpolator(new DecelerateInterpolator());
    }
}
