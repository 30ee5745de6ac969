/*
 * Starts AddFriendActivity, using the friends activity as the context, when the title bar's right
 * button is clicked.
 */
package com.fenberix.yaya.ui.im;

import android.content.Intent;
import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class MyFriendsAddListener implements MyTitlebarView.TitlebarRightClickListener
{
	final MyFriendsActivity activity;

    MyFriendsAddListener(MyFriendsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onRightClick(View v)
	{
		activity.startActivity(new Intent(activity, AddFriendActivity.class));
		
	}
	
}
