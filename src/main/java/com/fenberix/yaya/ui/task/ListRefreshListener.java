/*
 * Routes pull gestures on a ListView to TaskActivity1. Pulling down resets the page index to zero
 * before loading, while pulling up loads with the page index left as it is.
 */
package com.fenberix.yaya.ui.task;

import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/***
 * 上下拉刷新监听
 */
class ListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final TaskActivity1 activity;

    ListRefreshListener(TaskActivity1 activity) {
        this.activity = activity;
    }

    /***
     * 下拉刷新，默认刷新第一页数据
     *
     * @param refreshView 刷新控件
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting before loadTasks makes the load start again from the first page.
        activity.pageIndex = 0;
        activity.loadTasks();
    }

    /***
     * 上拉刷新
     *
     * @param refreshView 刷新控件
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadTasks();
    }
}
