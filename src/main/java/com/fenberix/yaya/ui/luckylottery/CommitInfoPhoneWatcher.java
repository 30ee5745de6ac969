/*
 * Checks the phone field of the commit-info screen after each change, in a fixed order. A field
 * equal to one fixed character is cleared. Otherwise the first space is deleted. Otherwise, text
 * whose getStringWidth exceeds 13 loses the character just before the cursor. Each case shows its
 * own toast, and the two trimming cases write the text back with the cursor moved to the end.
 */
package com.fenberix.yaya.ui.luckylottery;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class CommitInfoPhoneWatcher implements TextWatcher {
	private int selStart,selEnd;
	
	final LuckyLotteryCommitInfoActivity activity;
	CommitInfoPhoneWatcher(LuckyLotteryCommitInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		//输入表情判断
		if(activity.phoneEdit.getText().toString().equals("\uD83D\uDE01")){
			ToastUtil.showToast(activity, activity.getString(R.string.can_not_input_this_char));
			activity.phoneEdit.setText("");
		}else{
			//输入空格判断
			if(activity.phoneEdit.getText().toString().contains(" ")){
				ToastUtil.showToast(activity, activity.getString(R.string.can_not_input_this_char));
				// Only the first space is removed here; the setText below fires this watcher
				// again, and that pass handles any further space.
				int spaceIndex = s.toString().indexOf(' ');
				s.delete(spaceIndex, spaceIndex + 1);
				activity.phoneEdit.setText(s);
				activity.phoneEdit.setSelection(s.toString().length());
			}else{
				int length = TextUtil.getStringWidth(s.toString());
				if(length>13){
					// The selection is read only in this branch, so it reflects the text after the
					// space check has passed.
					selStart = activity.phoneEdit.getSelectionStart();
			        selEnd = activity.phoneEdit.getSelectionEnd();
					s.delete(selStart-1, selEnd);
					activity.phoneEdit.setText(s);
					activity.phoneEdit.setSelection(s.toString().length());
					ToastUtil.showToast(activity, activity.getString(R.string.input_limit_of_number2));
				}
			}
		}
	}
}
