/*
 * Click handler that opens the image viewer on the subject's pictures, starting from the first one
 * at index 0.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;

class PicsClickListener implements View.OnClickListener {

    final YayaLineSubjectInfoView view;

    PicsClickListener(YayaLineSubjectInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.openImageViewer(view.subject.getPics(), 0);
    }
}
