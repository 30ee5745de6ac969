/*
 * Handles the back button on the text posting screen. The keyboard is always hidden first. The
 * screen closes at once when nothing was written or picked, and otherwise a dialog asks before the
 * draft is discarded.
 */
package com.fenberix.yaya.ui.bar;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.dialog.ConfirmationDialog;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

class GuildTextBackClickListener implements MyTitlebarView.OnLeftClickListener {

	final GuildTextBarActivity activity;

	GuildTextBackClickListener(GuildTextBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		InputUtil.hideSoftInput(activity.contentEdit);
		// Text made only of whitespace counts as empty, and a null or empty photo list counts as
		// no photos.
		if (activity.contentEdit.getText().toString().trim().equals("") && (activity.photoList == null || activity.photoList.size() <= 0)) {
			activity.finish();
		} else {
			final ConfirmationDialog dialog2 = new ConfirmationDialog(activity.getContext());
			dialog2.setTitle(activity.getString(R.string.cancel_send));
			dialog2.setContent(activity.getString(R.string.post_cancel_tip));
			// ExitConfirmListener receives this listener and the dialog itself.
			dialog2.setOnConfirmListener(new ExitConfirmListener(this, dialog2));
			dialog2.show();
		}
	}
}
