package com.fenberix.yaya.view.widget.pulltorefreshRecycler;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

    final PullRefreshRecyclerView owner;

    LoadMoreClickListener(PullRefreshRecyclerView owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A manual retry works like reaching the bottom: it shows loading, blocks repeat triggers
        // until refreshComplete and calls the listener.
        if(owner.footerView != null) {
            owner.footerView.showLoading();
        }
        owner.loadingMore = true;
        if(owner.refreshListener != null){
            owner.refreshListener.onPullUpToRefresh(owner);
        }
    }
}
