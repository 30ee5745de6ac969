/*
 * Hides the soft keyboard of the first chat screen as soon as a touch begins, using the input
 * field's window token. Returning false lets the touched view still handle the event.
 */
package com.fenberix.yaya.ui.im;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸触发隐藏键盘
 *
 */
class HideKeyboardTouchListener implements View.OnTouchListener {
    final UserChatActivity activity;

    HideKeyboardTouchListener(final UserChatActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            activity.inputMethodManager.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
        }

        return false;
    }

}
