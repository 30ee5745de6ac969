/*
 * Shows the gift dynamic screen's parent layout while a frame-sequence gift plays, and holds two
 * static flags in their playing state until playback ends.
 */
package com.fenberix.yaya.ui.girl;

import android.view.View;

import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.lib.gift.RevGifQueue;
import com.fenberix.yaya.view.widget.anipng.PlayCallback;

/**
 * 礼物动画播放监听器（播放端）
 * 
 */
class AniPngAnimListener implements PlayCallback{
	final GiftDynamic giftDynamic;

	AniPngAnimListener(GiftDynamic giftDynamic) {
		this.giftDynamic = giftDynamic;
	}
	
	@Override
	public void onPlayStart() {
		giftDynamic.parentLayout.setVisibility(View.VISIBLE);
		LiveConstants.IS_GIFT_ANIM_ISRUNNING = true;
		RevGifQueue.isOpenQueue = false;
	}

	@Override
	public void onPlayEnd() {
		LiveConstants.IS_GIFT_ANIM_ISRUNNING = false;
		// Reopens the queue that onPlayStart closed; a start with no matching end leaves it
		// closed.
		RevGifQueue.isOpenQueue = true;
		giftDynamic.parentLayout.setVisibility(View.INVISIBLE);
	}

}
