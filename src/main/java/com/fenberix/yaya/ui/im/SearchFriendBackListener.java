/*
 * Finishes the search activity whenever the view it is attached to is clicked.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;

class SearchFriendBackListener implements View.OnClickListener
{
	final SearchFriendActivity activity;

    SearchFriendBackListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
	
}
