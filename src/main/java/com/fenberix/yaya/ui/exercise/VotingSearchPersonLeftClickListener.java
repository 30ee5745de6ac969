/*
 * Closes the voting search activity when its title-bar left button is clicked, by calling the
 * activity's finish method.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class VotingSearchPersonLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener{
    final VotingSearchPersonActivity activity;

    VotingSearchPersonLeftClickListener(VotingSearchPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
