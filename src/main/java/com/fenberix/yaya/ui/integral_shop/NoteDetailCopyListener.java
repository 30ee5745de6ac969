/*
 * Copies the text of the detail activity's cdKeyText view to the clipboard through ClipboardUtils.
 * A toast then shows the copy-success string.
 */
package com.fenberix.yaya.ui.integral_shop;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ClipboardUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class NoteDetailCopyListener implements View.OnClickListener{
	final IntegarMallNoteDetailyActivity activity;
	
	
	NoteDetailCopyListener (IntegarMallNoteDetailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ClipboardUtils.copyViewText(activity.thisContext(), activity.cdKeyText, "");
		ToastUtil.showToast(activity.thisContext(), TextUtil.getString2(R.string.copy_success));
	}
	
}
