/*
 * Closes the image chooser when its title bar's left button is clicked, by finishing the activity
 * given at construction.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

	class ChooseImageBackListener implements MyTitlebarView.TitlebarLeftClickListener {
		ChooseImageBackListener(YayaChooseImageActivity activity){
			this.activity = activity;
		}
		final YayaChooseImageActivity activity;
		@Override
		public void onLeftClick(View view) {
			activity.finish();
		}
	}
