/*
 * Title bar left-button listener for TaskActivitys. Pressing the button calls finish on the
 * activity passed to the constructor, and does nothing else.
 */
package com.fenberix.yaya.ui.task;

import android.view.View;

import com.fenberix.yaya.view.widget.MyTitlebarView;

class TaskActivitysBackListener implements MyTitlebarView.OnLeftClickListener {
    final TaskActivitys activity;

    TaskActivitysBackListener(TaskActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View view) {
        activity.finish();
    }
}
