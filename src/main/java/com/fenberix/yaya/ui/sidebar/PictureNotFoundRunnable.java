/*
 * Runnable that shows the picture-not-found toast, taking its context and string from the feedback
 * activity.
 */
package com.fenberix.yaya.ui.sidebar;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.ToastUtil;

class PictureNotFoundRunnable implements Runnable {

    final YayaFeedbackActivity activity;

    PictureNotFoundRunnable(YayaFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.getContext(), activity.getString(R.string.no_find_pictrue));
    }

}
