/*
 * Opens the detail screen for a tapped feedback row and records which subject was opened on the
 * activity.
 */
package com.fenberix.yaya.ui.bar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.ui.yayaline.YayaLineSubjectInfoActivity;

import java.io.Serializable;

class FeedbackItemClickListener implements AdapterView.OnItemClickListener {

    final YayaFeedbackListActivity activity;

    FeedbackItemClickListener(final YayaFeedbackListActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is shifted down by one before it indexes subjectList, so row 3 selects
        // element 2. The same index stays in selectedPosition.
        activity.selectedPosition = position - 1;
        Intent i = new Intent(activity.getContext(), YayaLineSubjectInfoActivity.class);
        i.putExtra("info", (Serializable) activity.subjectList.get(activity.selectedPosition));
        activity.startActivity(i);
    }
}
