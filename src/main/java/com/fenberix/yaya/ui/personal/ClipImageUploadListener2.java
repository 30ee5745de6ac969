/*
 * When the toggle reports done, uploads the compressed clipped image and shows progress until
 * ClipImageUploadResultListener hands back the outcome; otherwise closes the screen.
 */
package com.fenberix.yaya.ui.personal;

import android.view.View;

import com.fenberix.yaya.network.http.HttpReqUtil;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.util.TextUtil;

class ClipImageUploadListener2 implements OnViewToggleClickListener {
	final ClipImageActivity activity;

	ClipImageUploadListener2(ClipImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v, boolean hasDone) {
		if (hasDone) {
			// With a blank path nothing is sent and no dialog appears.
			if (TextUtil.isNotBlank(activity.compressedPath)) {
				activity.progressDialog.show();
				HttpReqUtil.uploadPic("0", activity.compressedPath, 120, new ClipImageUploadResultListener(this));
			}
		} else {
			activity.finish();
		}
	}

}
