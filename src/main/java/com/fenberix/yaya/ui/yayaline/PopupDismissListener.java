/*
 * Restores full window opacity when the folder popup closes, undoing the 0.3 alpha dimming that
 * ShowDirPopupListener applies on opening.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.WindowManager;
import android.widget.PopupWindow;

	class PopupDismissListener implements PopupWindow.OnDismissListener {

		PopupDismissListener(YayaChooseImageActivity activity){
			this.activity = activity;
		}
		final YayaChooseImageActivity activity;
		@Override
		public void onDismiss() {
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			lp.alpha = 1.0f;
			activity.getWindow().setAttributes(lp);
		}
	}
