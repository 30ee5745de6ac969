/*
 * Forwards the end of the pointer's RotateAnimation to HomeLotteryActivity by posting message 1 on
 * its handler, which then runs onSpinFinished; the start and repeat callbacks do nothing.
 */
package com.fenberix.yaya.ui.homelottery;

import android.view.animation.Animation;

class HomeLotteryAnimationListener implements Animation.AnimationListener {

	final HomeLotteryActivity activity;

	HomeLotteryAnimationListener(HomeLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.handler.obtainMessage(1).sendToTarget();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
