/*
 * Touch listener that hides the soft keyboard whenever a press starts on the view it is attached
 * to.
 */
package com.fenberix.yaya.ui.group;

import android.view.MotionEvent;
import android.view.View;

class GroupDragTouchListener implements View.OnTouchListener {

    private final GroupDragActivity activity;
    
    GroupDragTouchListener(GroupDragActivity cActivity) {
        this.activity = cActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Uses the message box's window token, so the keyboard of that window is closed.
            activity.inputMethodManager.hideSoftInputFromWindow(activity.messageEdit.getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the view still handles its own scrolling
        // and clicks.
        return false;
    }
}
