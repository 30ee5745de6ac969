/*
 * Title bar right-button handler for ChoosePhotos: a tap delegates to
 * ChoosePhotos.openSpeechWithPhoto, and all the work happens there.
 */
package com.fenberix.yaya.ui.photo;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class ChoosePhotosRightClickListener implements MyTitlebarView.TitlebarRightClickListener {
	final ChoosePhotos photos;

	ChoosePhotosRightClickListener(ChoosePhotos photos) {
		this.photos = photos;
	}

	@Override
	public void onRightClick(View v) {
		photos.openSpeechWithPhoto();
	}
}
