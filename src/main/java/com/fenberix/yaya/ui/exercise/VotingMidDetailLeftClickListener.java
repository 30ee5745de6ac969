/*
 * Closes the voting mid-detail activity when its title-bar left button is clicked, by calling the
 * activity's finish method.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class VotingMidDetailLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener{
    final VotingMidDetailActivity activity;

    VotingMidDetailLeftClickListener(VotingMidDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
