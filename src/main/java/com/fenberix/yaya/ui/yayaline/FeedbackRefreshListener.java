/*
 * Upload callback that ignores the result, flags the feedback list to reload the single subject
 * and sets activity result 24 for the caller.
 */
package com.fenberix.yaya.ui.yayaline;

import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.ui.bar.YayaFeedbackListActivity;

class FeedbackRefreshListener implements UploadResultListener {

    final YayaLineSubjectInfoView view;

    FeedbackRefreshListener(YayaLineSubjectInfoView view) {
        this.view = view;
    }

    @Override
    public void notify(int result, String resultStr) {
        YayaFeedbackListActivity.needSingleSubjectLoad = true;
        view.activity.setResult(24);
    }
}
