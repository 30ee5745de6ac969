package com.fenberix.yaya.ui.goldegg;

/**
 * Counts the free refresh time down once a second on the activity's handler; at zero the time views
 * are hidden and the refresh button refreshes for free again.
 */
class CountdownRunnable implements Runnable {
	final GoldEggMainActivity activity;

	CountdownRunnable(GoldEggMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshTime -= 1000;
		if (activity.refreshTime <= 0) {
			activity.refreshTime = 0;
			GoldEggMainActivity.showTimeViews(activity, false);
		} else {
			activity.timeText.setText(String.valueOf(activity.refreshTime / 1000));
			activity.handler.postDelayed(this, 1000);
		}
	}
}
