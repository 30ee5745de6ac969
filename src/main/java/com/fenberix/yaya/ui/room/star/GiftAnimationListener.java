package com.fenberix.yaya.ui.room.star;

import android.view.animation.Animation;

import com.fenberix.live.sdk.lib.model.UserGiveGiftNotify;

/**
 * Ends the small gift animation of case 17: when the slide-in finishes, the gift layout and combo
 * digits are hidden and the gift queue is freed.
 */
class GiftAnimationListener implements Animation.AnimationListener {
	final StarRoomHandler handler;
	final UserGiveGiftNotify notify;

	GiftAnimationListener(StarRoomHandler handler, UserGiveGiftNotify notify) {
		this.handler = handler;
		this.notify = notify;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		handler.activity.onGiftAnimFinished(notify);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
