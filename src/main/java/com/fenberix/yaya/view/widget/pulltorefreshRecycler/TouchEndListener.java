/*
 * When a touch on the scroll view ends or is cancelled, sends the owner's list positions to its
 * ScrollPositionListener if one is set.
 */
package com.fenberix.yaya.view.widget.pulltorefreshRecycler;

import android.view.MotionEvent;
import android.view.View;

class TouchEndListener implements View.OnTouchListener {

    final PullRefreshRecyclerView owner;

    TouchEndListener(PullRefreshRecyclerView owner){
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_CANCEL:
                if(owner.scrollPositionListener != null) {
                    owner.scrollPositionListener.onPositions(owner, owner.recyclerView.getPositions());
                }
                break;
        }
        // Returns false so the scroll view still handles the touch itself.
        return false;
    }
}
