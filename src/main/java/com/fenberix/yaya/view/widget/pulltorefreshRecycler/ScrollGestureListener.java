/*
 * Stops a sideways swipe from starting a pull-down refresh by turning the pull layout off during
 * mostly horizontal scrolling; the owner turns it back on at touch end.
 */
package com.fenberix.yaya.view.widget.pulltorefreshRecycler;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PullRefreshRecyclerView owner;

    ScrollGestureListener(PullRefreshRecyclerView owner){
        this.owner = owner;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        // Equal distances count as horizontal, so a step of (5, 5) also turns it off.
        if (Math.abs(distanceX) >= Math.abs(distanceY)) {
            owner.ptrLayout.setEnabled(false);
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
