package com.fenberix.yaya.view.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Sends every touch on the view to the list's gestureDetector and reports whether the detector
 * consumed it.
 */
class HorizontalTouchListener implements View.OnTouchListener {

    final HorizontalListView listView;

    HorizontalTouchListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.listView.gestureDetector.onTouchEvent(event);
    }
}
