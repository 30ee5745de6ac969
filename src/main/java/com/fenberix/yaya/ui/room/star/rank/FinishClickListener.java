/*
 * Finishes the given activity on any click; the activity uses it as the button action of its
 * network-error dialog.
 */
package com.fenberix.yaya.ui.room.star.rank;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
	final StarContributionRankActivity activity;
	
	FinishClickListener(StarContributionRankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
};
