/*
 * Runnable that sends an empty message whose what is 4 to the splash activity's handler.
 */
package com.fenberix.yaya.ui;

class SplashDelayRunnable implements Runnable {

	final SplashActivity activity;

	SplashDelayRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.handler.sendEmptyMessage(4);
	}


}
