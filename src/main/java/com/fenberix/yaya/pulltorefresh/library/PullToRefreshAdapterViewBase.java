/*
 * Adapts the pull-to-refresh base to list-style views by forwarding adapter and listener setters
 * to the wrapped view and by deciding when the list sits at either end. A missing or empty adapter
 * counts as being at both ends, so an empty list can be pulled either way.
 */
package com.fenberix.yaya.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 包裹列表类视图(ListView/GridView)的下拉刷新控件
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
        refreshableView.setOnScrollListener(listener);
    }

    /**
     * 列表为空时显示的视图。该视图被移到列表所在的位置, 所以为空时也能下拉刷新。
     */
    public final void setEmptyView(View emptyView) {
        if (emptyView != null) {
            ViewParent parent = emptyView.getParent();
            // Skipped when the view already sits in the wrapper, so passing the same view twice
            // does not add it a second time.
            if (parent != refreshableViewWrapper) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(emptyView);
                }
                refreshableViewWrapper.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // Runs for null too, so null is passed on to the list.
        refreshableView.setEmptyView(emptyView);
    }

    @Override
    protected boolean isReadyForPullStart() {
        Adapter adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // Ready only when row 0 is on screen and its top is not above the top padding; a row
        // scrolled 5px off (top -5, padding 0) is not ready.
        if (refreshableView.getFirstVisiblePosition() == 0) {
            View first = refreshableView.getChildAt(0);
            return first != null && first.getTop() >= refreshableView.getPaddingTop();
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        Adapter adapter = refreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastPosition = refreshableView.getCount() - 1;
        if (refreshableView.getLastVisiblePosition() >= lastPosition) {
            // The child index is the adapter position minus the first visible position, e.g. last
            // position 19 with first visible 12 gives child 7; ready only when its bottom lies
            // within the height less bottom padding.
            View last = refreshableView.getChildAt(lastPosition - refreshableView.getFirstVisiblePosition());
            return last != null
                    && last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom();
        }
        return false;
    }
}
