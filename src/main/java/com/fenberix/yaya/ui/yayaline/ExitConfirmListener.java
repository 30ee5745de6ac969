/*
 * Confirm action of an exit dialog on the voice post screen: it finishes the activity, then
 * dismisses the dialog passed to the callback.
 */
package com.fenberix.yaya.ui.yayaline;

import android.app.Dialog;
import android.view.View;

import com.fenberix.yaya.ui.dialog.ConfirmationDialog;

// 点击确定按钮返回
	class ExitConfirmListener implements ConfirmationDialog.OnConfirmListener {
		ExitConfirmListener(PostVoiceActivity activity){
			this.activity = activity;
		}
		final PostVoiceActivity activity;
		@Override
		public void onClick(View v, Dialog confirmationDialog) {
			activity.finish();
			confirmationDialog.dismiss();
		}
	}
