/*
 * Touch interceptor that BasePopupWindow installs to dismiss its popup when a touch lands outside
 * it. It consumes that event and returns false for every other event, so normal touch handling
 * continues.
 */
package com.fenberix.yaya.util;

import android.view.MotionEvent;
import android.view.View;

/** Dismisses the popup when a touch lands outside of it. */
class OutsideTouchListener implements View.OnTouchListener {
    final BasePopupWindow popup;

    OutsideTouchListener(BasePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss();
            return true;
        }
        return false;
    }
}
