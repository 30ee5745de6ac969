/*
 * Passes the title bar's right-button click to the image chooser activity, which confirms the
 * current selection through confirmSelection.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

	class ChooseImageDoneListener implements MyTitlebarView.TitlebarRightClickListener {
		ChooseImageDoneListener(YayaChooseImageActivity activity){
			this.activity = activity;
		}
		final YayaChooseImageActivity activity;
		@Override
		public void onRightClick(View view) {
			activity.confirmSelection();
		}
	}
