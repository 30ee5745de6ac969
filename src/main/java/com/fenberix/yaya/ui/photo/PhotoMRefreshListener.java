/*
 * Drives paging of the album grid. Pulling down resets pageIndex to 0 and reloads. Pulling up
 * loads again from the current pageIndex. Both are ignored while isLoadingMore is set.
 */
package com.fenberix.yaya.ui.photo;

import android.widget.GridView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/**
 * 照片 列表项刷新用户
 */
class PhotoMRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView>{
    final PhotoMActivity name;
    /**
     *构造
     * @param name 代理
     */
    PhotoMRefreshListener(PhotoMActivity name){
        this.name=name;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        if (!this.name.isLoadingMore) {
            this.name.pageIndex = 0;
            this.name.loadAlbums();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The pull-up indicator is ended at once, before any loading starts.
        this.name.albumGridView.onRefreshComplete();
        if (!this.name.isLoadingMore) {
        this.name.loadAlbums();
        }
    }
}
