/*
 * Reacts to the start and end of an animated PNG playback in LiveStarRoomActivity1. On start it
 * hides multipleSignView, tensDigitView, onesDigitView and giftAnimLayout, shows parentLayout,
 * sets LiveConstants.IS_GIFT_ANIM_ISRUNNING and closes RevGifQueue. On end it clears the flag,
 * reopens the queue and hides parentLayout.
 */
package com.fenberix.yaya.ui.room.star;

import android.view.View;

import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.RevGifQueue;
import com.fenberix.yaya.view.widget.anipng.PlayCallback;

class AniPngStateListener implements PlayCallback {
    final LiveStarRoomActivity1 activity;

    AniPngStateListener(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStart() {
        this.activity.multipleSignView.setVisibility(View.GONE);
        this.activity.tensDigitView.setVisibility(View.GONE);
        this.activity.onesDigitView.setVisibility(View.GONE);
        this.activity.giftAnimLayout.setVisibility(View.INVISIBLE);
        this.activity.parentLayout.setVisibility(View.VISIBLE);
        LiveConstants.IS_GIFT_ANIM_ISRUNNING = true;
        RevGifQueue.isOpenQueue = false;
    }

    @Override
    public void onPlayEnd() {
        LiveConstants.IS_GIFT_ANIM_ISRUNNING = false;
        RevGifQueue.isOpenQueue = true;
        this.activity.parentLayout.setVisibility(View.INVISIBLE);
    }
}
