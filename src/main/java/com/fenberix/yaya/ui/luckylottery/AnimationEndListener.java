/*
 * Turns the end of an Animation into a message with what value 1, posted to the activity's
 * uiHandler, so the follow-up work runs through that handler and not inside the animation
 * callback.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

	final LuckyLotteryDialogActivity activity;

	AnimationEndListener(LuckyLotteryDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// obtainMessage binds the message to uiHandler, so sendToTarget queues it on that handler.
		activity.uiHandler.obtainMessage(1).sendToTarget();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
