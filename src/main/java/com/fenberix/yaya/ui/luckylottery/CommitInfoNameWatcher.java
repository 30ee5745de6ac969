package com.fenberix.yaya.ui.luckylottery;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

/**
 * Rejects input that is exactly this one emoji, as well as any space, which is deleted. Text wider
 * than 20 by getStringWidth loses the character just before the cursor, assuming it was the one
 * just typed. setText fires this watcher again on the trimmed text.
 */
class CommitInfoNameWatcher implements TextWatcher {
	final LuckyLotteryCommitInfoActivity activity;

	private int selStart, selEnd;

	CommitInfoNameWatcher(LuckyLotteryCommitInfoActivity activity) {
		this.activity = activity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void afterTextChanged(Editable s) {
		selStart = activity.nameEdit.getSelectionStart();
		selEnd = activity.nameEdit.getSelectionEnd();
		String editText = activity.nameEdit.getText().toString();
		// 输入表情判断
		if (editText.equals("\uD83D\uDE01")) {
			ToastUtil.showToast(activity,
					activity.getString(R.string.can_not_input_this_char));
			activity.nameEdit.setText("");
		} else {
			// 输入空格判断
			if (editText.contains(" ")) {
				ToastUtil.showToast(activity,
						activity.getString(R.string.can_not_input_this_char));
				int spaceIndex = s.toString().indexOf(' ');
				s.delete(spaceIndex, spaceIndex + 1);
				activity.nameEdit.setText(s);
				activity.nameEdit.setSelection(s.toString().length());
				return;
			}
			if (TextUtil.getStringWidth(s.toString()) > 20) {
				s.delete(selStart - 1, selEnd);
				activity.nameEdit.setText(s);
				activity.nameEdit.setSelection(s.toString().length());
				ToastUtil.showToast(activity,
						activity.getString(R.string.input_limit));
			}
		}
	}
}
