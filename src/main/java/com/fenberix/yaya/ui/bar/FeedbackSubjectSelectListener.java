/*
 * Handles the adapter's onAddImage callback by opening the detail screen for that subject and
 * recording it in selectedPosition.
 */
package com.fenberix.yaya.ui.bar;

import android.content.Intent;

import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.ui.adapter.SubjectListAdapter;
import com.fenberix.yaya.ui.yayaline.YayaLineSubjectInfoActivity;

import java.io.Serializable;

class FeedbackSubjectSelectListener implements SubjectListAdapter.OnAddImageListener {

    final YayaFeedbackListActivity activity;

    FeedbackSubjectSelectListener(final YayaFeedbackListActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onAddImage(QuerySubject subject, int position) {
        // Unlike row clicks, the adapter position is used unshifted, so position 2 opens
        // subjectList element 2.
        activity.selectedPosition = position;
        Intent i = new Intent(activity.getContext(), YayaLineSubjectInfoActivity.class);
        i.putExtra("info", (Serializable) activity.subjectList.get(position));
        activity.startActivity(i);
    }
}
