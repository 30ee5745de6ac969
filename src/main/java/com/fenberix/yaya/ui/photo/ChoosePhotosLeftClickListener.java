/*
 * Title bar left-button handler for ChoosePhotos: a tap only finishes that screen, and nothing
 * about the current selection is passed on here.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class ChoosePhotosLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener {
	final ChoosePhotos photos;

	ChoosePhotosLeftClickListener(ChoosePhotos photos) {
		this.photos = photos;
	}

	@Override
	public void onLeftClick(View v) {
		photos.finish();
	}
}
