/*
 * Reacts to the start and end of a GiftAnimWeight animation in LiveStarRoomActivity1. On start it
 * hides multipleSignView, tensDigitView, onesDigitView and giftAnimLayout, shows parentLayout,
 * sets LiveConstants.IS_GIFT_ANIM_ISRUNNING and closes RevGifQueue. On end it clears the flag,
 * reopens the queue and hides parentLayout again.
 */
package com.fenberix.yaya.ui.room.star;

import android.view.View;

import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.RevGifQueue;
import com.fenberix.yaya.view.widget.GiftAnimWeight;

class GiftAnimStateListener implements GiftAnimWeight.GiftAnimCallback {
    final LiveStarRoomActivity1 activity;

    GiftAnimStateListener(LiveStarRoomActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onGiftAnimStart() {
        this.activity.multipleSignView.setVisibility(View.GONE);
        this.activity.tensDigitView.setVisibility(View.GONE);
        this.activity.onesDigitView.setVisibility(View.GONE);
        this.activity.giftAnimLayout.setVisibility(View.INVISIBLE);
        this.activity.parentLayout.setVisibility(View.VISIBLE);
        LiveConstants.IS_GIFT_ANIM_ISRUNNING = true;
        RevGifQueue.isOpenQueue = false;
    }

    @Override
    public void onGiftAnimEnd() {
        LiveConstants.IS_GIFT_ANIM_ISRUNNING = false;
        RevGifQueue.isOpenQueue = true;
        // INVISIBLE rather than GONE keeps parentLayout's space in the layout between animations.
        this.activity.parentLayout.setVisibility(View.INVISIBLE);
    }
}
