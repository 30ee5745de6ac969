/*
 * Playback callback for the animated-PNG gift player. On start it shows liveSdkLayout, sets the
 * global gift-running flag and closes RevGifQueue's queue. On end it reverses all three, leaving
 * the layout INVISIBLE so it keeps its space.
 */
package com.fenberix.yaya.ui;

import android.view.View;

import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.RevGifQueue;
import com.fenberix.yaya.view.widget.anipng.PlayCallback;

class MessageAnipngAnimListener implements PlayCallback {

    final MessageActivity activity;

    MessageAnipngAnimListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStart() {
        activity.liveSdkLayout.setVisibility(View.VISIBLE);
        LiveConstants.IS_GIFT_ANIM_ISRUNNING = true;

        RevGifQueue.isOpenQueue = false;
    }

    @Override
    public void onPlayEnd() {
        LiveConstants.IS_GIFT_ANIM_ISRUNNING = false;

        RevGifQueue.isOpenQueue = true;

        activity.liveSdkLayout.setVisibility(View.INVISIBLE);
    }

}
