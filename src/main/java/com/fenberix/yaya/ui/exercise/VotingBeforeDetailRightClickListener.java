/*
 * Handles the pre-voting detail activity's right title-bar button by asking the activity to open
 * the exercise detail screen.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class VotingBeforeDetailRightClickListener implements MyTitlebarView.TitlebarRightClickListener{
    final VotingBeforeDetailActivity activity;

    VotingBeforeDetailRightClickListener(VotingBeforeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v) {
        activity.openExerciseDetail();
    }
}
