/*
 * Closes the friend requests activity when the title bar's left button is clicked.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class FriendRequestsBackListener implements MyTitlebarView.OnLeftClickListener
{
	final FriendRequestsActivity activity;

    FriendRequestsBackListener(FriendRequestsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onLeftClick(View v)
	{
		activity.finish();
		
	}
	
}
