/*
 * Start and end callback for GiftAnimWeight's gift animation, doing the same as
 * MessageAnipngAnimListener. While it runs, liveSdkLayout is visible, IS_GIFT_ANIM_ISRUNNING is
 * true and RevGifQueue.isOpenQueue is false. The end restores both flags and makes the layout
 * INVISIBLE.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.RevGifQueue;
import com.fenberix.yaya.view.widget.GiftAnimWeight;

class MessageGiftAnimWidgetListener implements GiftAnimWeight.GiftAnimCallback {

    final MessageActivity activity;

    MessageGiftAnimWidgetListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGiftAnimStart() {
        activity.liveSdkLayout.setVisibility(View.VISIBLE);
        LiveConstants.IS_GIFT_ANIM_ISRUNNING = true;
        RevGifQueue.isOpenQueue = false;
    }

    @Override
    public void onGiftAnimEnd() {
        LiveConstants.IS_GIFT_ANIM_ISRUNNING = false;
        RevGifQueue.isOpenQueue = true;
        activity.liveSdkLayout.setVisibility(View.INVISIBLE);
    }
}
