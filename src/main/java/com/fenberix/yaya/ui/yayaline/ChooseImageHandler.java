/*
 * Runs when the image scan posts its message and ignores the message code: it dismisses the
 * progress dialog, shows the images, then builds the folder popup.
 */
package com.fenberix.yaya.ui.yayaline;

import android.os.Handler;
import android.os.Message;

	class ChooseImageHandler extends Handler {
		ChooseImageHandler(YayaChooseImageActivity activity){
			this.activity = activity;
		}
		final YayaChooseImageActivity activity;
		@Override
		public void handleMessage(Message msg) {
			activity.progressDialog.dismiss();
			activity.showImages();
			activity.initPopup();
		}
	}
