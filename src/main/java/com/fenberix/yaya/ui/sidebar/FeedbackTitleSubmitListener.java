/*
 * Handles the title bar's right button. Submission starts only when the network is available;
 * otherwise a network error toast is shown and nothing is sent.
 */
package com.fenberix.yaya.ui.sidebar;

import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

class FeedbackTitleSubmitListener implements MyTitlebarView.TitlebarRightClickListener {

    final FeedbackActivity activity;

    FeedbackTitleSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View view) {
        // Availability is checked with the application context, so the result does not depend on
        // this activity.
        if (!NetworkUtil2.isNetworkAvailable(YayaApplication.getContext())) {
            ToastUtil.showToast(activity, R.string.network_error_promt);
        } else {
            // 提交反馈
            activity.submitFeedback();
        }
    }
}
