/*
 * Connects the gift animation widget's start and end callbacks to shared state. While an animation
 * plays, the parent layout is visible, the global running flag is true and the received-gift queue
 * is closed. On end, all three are reversed.
 */
package com.fenberix.yaya.ui.room;

import android.view.View;

import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.RevGifQueue;
import com.fenberix.yaya.view.widget.GiftAnimWeight;

class GiftAnimListener implements GiftAnimWeight.GiftAnimCallback {
    final LiveRoomActivity activity;

    GiftAnimListener(LiveRoomActivity liveroomactivity) {
    	activity = liveroomactivity;
    }

    @Override
    public void onGiftAnimStart() {
    	activity.parentLayout.setVisibility(View.VISIBLE);
        LiveConstants.IS_GIFT_ANIM_ISRUNNING = true;
        RevGifQueue.isOpenQueue=false;
    }

    @Override
    public void onGiftAnimEnd() {
        LiveConstants.IS_GIFT_ANIM_ISRUNNING = false;
        RevGifQueue.isOpenQueue=true;
        activity.parentLayout.setVisibility(View.INVISIBLE);
    }
}
