/*
 * Title bar listener whose left-button click calls finish on the MyAttentionActivity it was given,
 * closing that screen.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class MyAttentionTitleListener implements MyTitlebarView.OnLeftClickListener {
	final MyAttentionActivity activity;
	MyAttentionTitleListener(MyAttentionActivity activity){
		this.activity = activity;
	}
	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
	
}
