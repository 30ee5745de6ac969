/*
 * Keeps the dialog's indicators in step with its ScrollLayout: on each page change the indicator
 * at the new index gets page_indicator and every other indicator gets page_indicator_focused.
 */
package com.fenberix.yaya.ui.dialog;

import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.view.widget.ScrollLayout;

class GameSelectPageListener implements ScrollLayout.PageChangeListener {
	
	final GameSelectDialog dialog;

	GameSelectPageListener(GameSelectDialog dialog){
		this.dialog = dialog;
	}
	

		@Override
		public void onPageChanged(int curPageIndex) {
			int pageCount = dialog.pageControl.getChildCount();
			for (int index = 0; index < pageCount; index++) {
				ImageView imageView = (ImageView) dialog.pageControl.getChildAt(index);
				int resId = R.drawable.page_indicator_focused;

				if (index == curPageIndex) {
					resId = R.drawable.page_indicator;
				}
				imageView.setImageResource(resId);
			}
		}

		@Override
		public void onStatusChanged(int pointStatus) {
		}
	}
