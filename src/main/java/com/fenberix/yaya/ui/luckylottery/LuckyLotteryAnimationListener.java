/*
 * Listens to the lottery animation and acts only when it ends, posting code 1 to uiHandler, which
 * LuckyLotteryMessageHandler maps to onSpinFinished.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.view.animation.Animation;

class LuckyLotteryAnimationListener implements Animation.AnimationListener {
	final LuckyLotteryActivity activity;

	LuckyLotteryAnimationListener(LuckyLotteryActivity activity) {
		this.activity = activity;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		activity.uiHandler.obtainMessage(1).sendToTarget();
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
