/*
 * Finishes TaskActivity1 when its title bar's left button is pressed. It holds no state besides
 * the activity reference.
 */
package com.fenberix.yaya.ui.task;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class TaskActivityBackListener implements MyTitlebarView.OnLeftClickListener {
    final TaskActivity1 activity;

    TaskActivityBackListener(TaskActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view) {
        activity.finish();
    }
}
