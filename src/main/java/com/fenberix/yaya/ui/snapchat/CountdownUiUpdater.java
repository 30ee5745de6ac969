/*
 * Runs one countdown tick on the UI thread. It decrements the activity's counter, and when the
 * counter runs out it swaps the picture for the destroyed notice.
 */
package com.fenberix.yaya.ui.snapchat;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.fenberix.yaya.R;

class CountdownUiUpdater implements Runnable {
	final CountdownTask countdownTask;
	  CountdownUiUpdater(CountdownTask timerTask) {
	    this.countdownTask = timerTask;
	  }
	@Override
	public void run() {
		//倒计时结束，显示阅后即焚提示文字
		if (countdownTask.activity.countdown-- == 1) {
			// The test uses the value before the decrement. Starting at 3, the first two ticks
			// show 2 and then 1. The third tick sees 1, leaves 0 and hides the picture and the
			// countdown.
			countdownTask.activity.picImage.setVisibility(View.GONE);
			countdownTask.activity.contentText.setVisibility(View.VISIBLE);
			Drawable top = countdownTask.activity.getResources().getDrawable(
					R.drawable.ic_snapchat_view);
			top.setBounds(0, 0, top.getMinimumWidth(),
					top.getMinimumHeight());
			countdownTask.activity.contentText.setCompoundDrawables(null,
					top, null, null);
			countdownTask.activity.contentText
					.setText(countdownTask.activity.getString(R.string.pic_destruction));
			countdownTask.activity.countdownText.setVisibility(View.GONE);
		}
		countdownTask.activity.countdownText.setText(countdownTask.activity.countdown + "");
	}
}
