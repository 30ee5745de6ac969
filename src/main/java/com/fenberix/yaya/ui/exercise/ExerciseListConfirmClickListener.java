/*
 * When the user confirms a dialog on the exercise list page, stores jump tag 4 in the user session
 * and opens the login screen.
 */
package com.fenberix.yaya.ui.exercise;

import android.view.View;

import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.util.IntentLauncher;

/**
 * 对话框监听 确认后跳转登录
 */
class ExerciseListConfirmClickListener implements OnViewToggleClickListener{
    final ExerciseListPage page;

    ExerciseListConfirmClickListener(ExerciseListPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v, boolean confirm) {
        // A declined dialog does nothing.
        if (confirm) {
            // The tag is stored before login is launched, so it is already in the session when the
            // login screen starts.
            page.userSession.setActivityJumpTag(4);
            IntentLauncher.openLoginPlain(page);
        }
    }
}
