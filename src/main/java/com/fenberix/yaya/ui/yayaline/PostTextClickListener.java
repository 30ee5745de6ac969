/*
 * Opens the text post screen from the main tab with request code 22, so its result returns to the
 * tab activity under that code.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;
import android.view.View;

	// 发表文字帖
	class PostTextClickListener implements View.OnClickListener {
		PostTextClickListener(YayaLineMainTabActivity activity){
			this.activity = activity;
		}
		final YayaLineMainTabActivity activity;
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity.getContext(), PostTextActivity.class);
			activity.startActivityForResult(intent, 22);
		}
	}
