/*
 * Closes the exercise list page when its title-bar left button is clicked, by calling the page's
 * finish method.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class ExerciseListLeftClickListener implements MyTitlebarView.TitlebarLeftClickListener{
    final ExerciseListPage page;

    ExerciseListLeftClickListener(ExerciseListPage page) {
        this.page = page;
    }

    @Override
    public void onLeftClick(View v) {
        page.finish();
    }
}
