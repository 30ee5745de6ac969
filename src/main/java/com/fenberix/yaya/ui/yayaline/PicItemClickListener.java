/*
 * Opens the image viewer on the subject's pictures at the tapped grid position. The field view,
 * not the clicked cell view, holds the subject.
 */
package com.fenberix.yaya.ui.yayaline;

import android.view.View;
import android.widget.AdapterView;

class PicItemClickListener implements AdapterView.OnItemClickListener {

    final YayaLineSubjectInfoView view;

    PicItemClickListener(YayaLineSubjectInfoView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.view.openImageViewer(this.view.subject.getPics(), position);
    }
}
