/*
 * After each layout pass, copies the footer container's current height into
 * PullRefreshRecyclerView, where it sets how close to the bottom pull-up loading starts.
 */
package com.fenberix.yaya.view.widget.pulltorefreshRecycler;

import android.view.ViewTreeObserver;

class FooterHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PullRefreshRecyclerView owner;

    FooterHeightListener(PullRefreshRecyclerView owner){
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.footerHeight = owner.footerContainer.getHeight();
    }
}
