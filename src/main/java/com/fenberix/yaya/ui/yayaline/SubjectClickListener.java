/*
 * Forwards any click to the subject detail activity's showReplyInput, whatever view was clicked.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

	// 点击回复
	class SubjectClickListener implements View.OnClickListener {
		SubjectClickListener(YayaLineSubjectInfoActivity activity){
			this.activity = activity;
		}
		final YayaLineSubjectInfoActivity activity;
		@Override
		public void onClick(View v) {
			activity.showReplyInput();
		}
	}
