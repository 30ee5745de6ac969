/*
 * Title bar left-button handler for PhotoSelActivity: a tap finishes that screen and does nothing
 * else.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class PhotoSelLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener {
	final PhotoSelActivity activity;

	PhotoSelLeftClickListener(PhotoSelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
}
