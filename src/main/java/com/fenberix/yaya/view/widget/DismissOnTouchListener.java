/*
 * Dismisses a SelectPicPopupWindow when a touch is released above the top edge of its pop_layout
 * view.
 */
package com.fenberix.yaya.view.widget;

import android.view.MotionEvent;
import android.view.View;

import com.fenberix.yaya.R;

class DismissOnTouchListener implements View.OnTouchListener {
    final SelectPicPopupWindow popup;

    DismissOnTouchListener(SelectPicPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int top = popup.contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP && y < top) {
            popup.dismiss();
        }

        // Returning true consumes every touch on the content view, not only the one that dismisses
        // it.
        return true;
    }
}
