/*
 * Checks the new password in order and stops at the first failure with a toast; if it passes, it
 * dismisses the dialog and passes the trimmed password to the listener as the third argument.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

import java.util.regex.Pattern;

/**
 * 修改密码确定按钮监听器
 */
class PasswordConfirmListener implements android.view.View.OnClickListener {

	final ModifyPasswordDialog dialog;

	PasswordConfirmListener(ModifyPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String newP = dialog.newPasswordEdit.getText().toString();
		
		// Any space is rejected before the length checks, so "abc 1234" fails here and not for its
		// length.
		if (newP.indexOf(" ") != -1) {
			ToastUtil.showToast(dialog.getContext(), TextUtil.getString2(R.string.password_contain_blank_error));
			return;
		}
		
		if (newP == null || newP.length() == 0) {
			// 密码为空
			Toast.makeText(dialog.getContext(), TextUtil.getString2(R.string.password_is_null), Toast.LENGTH_SHORT).show();
			return;
		}
		// Fewer than 6 characters fails, for example "abc12".
		if(newP.length() < 6){
			Toast.makeText(dialog.getContext(), TextUtil.getString2(R.string.password_format_error), Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Only other whitespace can still be trimmed here: six tab characters pass the length
		// check but trim to empty and get the empty-password message.
		String pattrn = newP.trim();
		if(pattrn == null || pattrn.length() == 0){
			Toast.makeText(dialog.getContext(), TextUtil.getString2(R.string.password_is_null), Toast.LENGTH_SHORT).show();
			return;
		}else{
			Pattern p = Pattern.compile("[\u4e00-\u9fa5]"); //过滤汉字
			java.util.regex.Matcher m = p.matcher(pattrn);
			// find() succeeds on a single match anywhere, so one such character rejects an
			// otherwise valid password.
			boolean b = m.find();
			if(b){
				Toast.makeText(dialog.getContext(), TextUtil.getString2(R.string.password_no_rule), Toast.LENGTH_SHORT).show();
				return;
			}
		}
  
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onClick(true, null, pattrn);
		}

	}

}
