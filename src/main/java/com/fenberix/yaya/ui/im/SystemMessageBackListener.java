/*
 * Finishes the system message activity when the title bar's left button is clicked.
 */
package com.fenberix.yaya.ui.im;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class SystemMessageBackListener implements MyTitlebarView.OnLeftClickListener
{
	final SystemMessageActivity activity;

    SystemMessageBackListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onLeftClick(View v)
	{
		activity.finish();
	}
	
}
