/*
 * Click listener that closes UserLevelEmptyActivity through finish(), whichever view was tapped.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

class UserLevelEmptyClick implements View.OnClickListener {
	final UserLevelEmptyActivity activity;

	UserLevelEmptyClick(UserLevelEmptyActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
