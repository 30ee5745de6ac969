/*
 * Handles the title bar's right view. It checks connectivity through the application context, then
 * either shows a network error toast or asks the feedback activity to submit.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

class FeedbackRightClickListener implements MyTitlebarView.TitlebarRightClickListener {
	final YayaFeedbackActivity activity;

	FeedbackRightClickListener(YayaFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick(View rightView) {
		// When no network is reported, submitFeedback is never reached, so nothing is sent while
		// offline.
		if (!NetworkUtil2.isNetworkAvailable(YayaApplication.getContext())) {
			ToastUtil.showToast(activity,
					R.string.network_error_promt);
		} else {
			activity.submitFeedback();
		}
	}
}
