/*
 * Watches the caption field of UploadPhotosVideoActivity: after each edit it shows how many
 * characters remain out of maxLength and sets contentValid, and it trims the last typed character
 * when TextUtil.getStringWidth exceeds maxByteLength.
 */
package com.fenberix.yaya.ui.photo;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.fenberix.yaya.util.TextUtil;

class ContentTextWatcher implements TextWatcher {
	final UploadPhotosVideoActivity activity;

	ContentTextWatcher(UploadPhotosVideoActivity activity) {
		this.activity = activity;
	}

	private int selStart;
	private int selEnd;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		Log.i("UploadPhotosVideoActivity", "text is changed" + s);
		Log.i("UploadPhotosVideoActivity", "text size：" + s.length());
			
		//限制字节长度
		selStart = activity.contentEdit.getSelectionStart();
		selEnd = activity.contentEdit.getSelectionEnd();
		
		//显示剩余可输入字数
		activity.sizeText.setText(""+(activity.maxLength-s.length()));
		
		String text = activity.contentEdit.getText().toString();
		if(text == null || text.trim().length() == 0){
			activity.contentValid = false;
		}else{
			int stringWidth = TextUtil.getStringWidth(s.toString());
			if(stringWidth>activity.maxByteLength){
				activity.contentValid = false;
				// Deleting selStart-1..selEnd drops the character before the cursor, which was
				// read before the edit; setText fires this watcher again on the shorter text, and
				// the cursor is then put at the end.
				s.delete(selStart - 1, selEnd);
				activity.contentEdit.setText(s);
				activity.contentEdit.setSelection(s.toString().length());
				return;
			}else{
				activity.contentValid = true;
			}
		}
	}
}
