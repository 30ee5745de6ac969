/*
 * Connects the exercise list's pull-to-refresh gestures to the page's query.
 */
package com.fenberix.yaya.ui.exercise;

import android.util.Log;
import android.widget.ListView;

import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新监听 主要用于刷新
 */
class ExerciseListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ExerciseListPage page;

    ExerciseListRefreshListener(ExerciseListPage page) {
        this.page = page;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.d("ExerciseListPage", "down refresh");
        // Setting pageIndex to 0 before querying makes a pull-down reload from the first page. A
        // pull-up queries with whatever index the page already holds.
        page.pageIndex = 0;
        page.queryExercises();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.d("ExerciseListPage", "up refresh");
        page.queryExercises();
    }

}
