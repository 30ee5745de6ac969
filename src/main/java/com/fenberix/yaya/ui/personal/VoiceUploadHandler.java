/*
 * Handler on OwnDataDetails that acts only on what 200: it dismisses the progress dialog and shows
 * a voice-upload failure toast. Any other what is ignored.
 */
package com.fenberix.yaya.ui.personal;

import android.os.Handler;
import android.os.Message;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;

class VoiceUploadHandler extends Handler{
	final OwnDataDetails details;
	
	VoiceUploadHandler(OwnDataDetails details) {
		this.details = details;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			details.progressDialog.dismiss();
			ToastUtil.showToast(details, TextUtil.getString2(R.string.voice_upload_fail));
			break;
		}
	}
}
