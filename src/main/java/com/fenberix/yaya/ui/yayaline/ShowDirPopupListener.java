/*
 * Opens the folder popup below the chooser's bottom bar and dims the window to 0.3 alpha, which
 * PopupDismissListener restores. While dirPopup is still null, clicks do nothing.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;
import android.view.WindowManager;

import com.fenberix.yaya.R;

	class ShowDirPopupListener implements View.OnClickListener {
		ShowDirPopupListener(YayaChooseImageActivity activity){
			this.activity = activity;
		}
		final YayaChooseImageActivity activity;
		@Override
		public void onClick(View view) {
			if (activity.dirPopup != null) {

				activity.dirPopup.setAnimationStyle(R.style.anim_popup_dir);
				activity.dirPopup.showAsDropDown(activity.bottomLayout, 0, 0);

				// 设置背景颜色变暗
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = .3f;
				activity.getWindow().setAttributes(lp);
			}

		}
	}
