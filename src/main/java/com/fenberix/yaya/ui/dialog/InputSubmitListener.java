/*
 * Confirm-button handler for the edit dialog that accepts only non-blank input: empty or all-space
 * text shows a toast and leaves the dialog open; otherwise it hides the keyboard, dismisses the
 * dialog and passes the trimmed text, e.g. "  abc " as "abc", to the listener with true.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.live.sdk.lib.utils.InputUtil;

/**
 * 更新监听器
 *
 */
class InputSubmitListener implements View.OnClickListener {

	final UserInfoEditDialog dialog;

	InputSubmitListener(UserInfoEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String content = dialog.contentEdit.getText().toString();
		if (content == null || content.length() == 0) {
			Toast.makeText(dialog.getContext(), R.string.content_is_null,
					Toast.LENGTH_SHORT).show();
			return;
		}
		content = content.trim();
		if (content != null && content.length() != 0) {
			InputUtil.hideSoftInput(dialog.contentEdit);
			dialog.dismiss();
			if (dialog.listener != null) {
				dialog.listener.onClick(v, true, content);
			}
		} else {
			Toast.makeText(dialog.getContext(), R.string.content_is_null,
					Toast.LENGTH_SHORT).show();
		}
	}
}
