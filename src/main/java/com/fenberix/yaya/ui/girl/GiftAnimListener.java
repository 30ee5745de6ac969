/*
 * Does what the frame-sequence listener does, but for the widget's own gift animation: while it
 * plays, the gift dynamic screen's parent layout is shown and the animation is marked as running.
 */
package com.fenberix.yaya.ui.girl;

import android.view.View;

import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.RevGifQueue;
import com.fenberix.yaya.view.widget.GiftAnimWeight;

/**
 * 礼物动画播放监听器（播放端）
 * 
 */
class GiftAnimListener implements GiftAnimWeight.GiftAnimCallback {
	final GiftDynamic giftDynamic;

	GiftAnimListener(GiftDynamic giftDynamic) {
		this.giftDynamic = giftDynamic;
	}
	
	@Override
	public void onGiftAnimStart() {
		giftDynamic.parentLayout.setVisibility(View.VISIBLE);
		LiveConstants.IS_GIFT_ANIM_ISRUNNING = true;
		RevGifQueue.isOpenQueue = false;
	}

	@Override
	public void onGiftAnimEnd() {
		LiveConstants.IS_GIFT_ANIM_ISRUNNING = false;
		// Clears the running flag and reopens the queue before hiding the layout; a start with no
		// matching end leaves both in their playing state.
		RevGifQueue.isOpenQueue = true;
		giftDynamic.parentLayout.setVisibility(View.INVISIBLE);
	}

}
