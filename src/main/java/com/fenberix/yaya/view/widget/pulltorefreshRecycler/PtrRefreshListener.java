/*
 * Sends the pull-down refresh from PtrFrameLayout to the owner's RefreshListener, reading it when
 * refresh begins; the check for whether a pull can start comes from PtrDefaultHandler.
 */
package com.fenberix.yaya.view.widget.pulltorefreshRecycler;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class PtrRefreshListener extends PtrDefaultHandler {

    final PullRefreshRecyclerView owner;

    PtrRefreshListener(PullRefreshRecyclerView owner){
        this.owner = owner;
    }
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if(owner.refreshListener != null){
            owner.refreshListener.onPullDownToRefresh(frame);
        }
    }
}
