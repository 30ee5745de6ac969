/*
 * Supplies a ListView, built from the control's own layout attributes and given the
 * android.R.id.list id, as the wrapped view.
 */
package com.fenberix.yaya.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * <pre>
 * 下拉刷新的ListView
 * 列表的第0行是刷新头的位置(不可点击), 数据第n项在列表中是第n+1行。
 * </pre>
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        // Added before any adapter is set so it sits at row 0; null data and false keep that row
        // from being selected.
        listView.addHeaderView(new FrameLayout(context), null, false);
        return listView;
    }
}
