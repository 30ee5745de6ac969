/*
 * Opens the reply menu for a long-pressed row, subtracting two to turn a list position into a
 * reply index, so position 2 is reply 0.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;
import android.widget.AdapterView;

	class SubjectReplyLongClickListener implements AdapterView.OnItemLongClickListener {
		SubjectReplyLongClickListener(YayaLineSubjectInfoActivity activity){
			this.activity = activity;
		}
		final YayaLineSubjectInfoActivity activity;
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
				long id) {
			activity.showReplyMenu(position - 2);
			return false;
		}
	}
