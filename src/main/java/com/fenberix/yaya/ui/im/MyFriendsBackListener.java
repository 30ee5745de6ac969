/*
 * Finishes the friends activity when the title bar's left button is clicked.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class MyFriendsBackListener implements MyTitlebarView.OnLeftClickListener
{
	final MyFriendsActivity activity;

    MyFriendsBackListener(MyFriendsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onLeftClick(View v)
	{
		activity.finish();
		
	}
	
}
