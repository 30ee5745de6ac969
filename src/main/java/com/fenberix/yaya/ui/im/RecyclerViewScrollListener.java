/*
 * Watches a RecyclerView to report when the user has dragged the list back to its top and let it
 * come to rest. Touch events record how far the finger has moved since it went down. onScrolled
 * records the first and last visible positions for whichever layout manager is in use. When
 * scrolling stops, onScrollStateChanged combines both to decide whether to call
 * OnScrollTopListener. The constructor installs only the touch listener; the object must also be
 * added as the RecyclerView's scroll listener before the tracking and the callback can run.
 */
package com.fenberix.yaya.ui.im;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import com.fenberix.yaya.util.log.Logger;

/**
 * recyclerview的滚动事件
 */
public class RecyclerViewScrollListener extends RecyclerView.OnScrollListener implements View.OnTouchListener {

    private String tag = getClass().getSimpleName();

    private int firstVisiblePosition;
    private int lastVisiblePosition;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    private OnScrollTopListener scrollTopListener;
    /**
     * Y of the latest ACTION_DOWN; later moves are measured from it.
     */
    private float touchDownY;
    private float deltaY;//滑动距离小于0时为向下，大于0则向上

    /**
     * Reused buffer for per-span positions, sized from the span count on first use.
     */
    private int[] staggeredPositions;
    /**
     * Detected on the first onScrolled and kept from then on; if a subclass has already set it,
     * detection is skipped.
     */
    protected LayoutManagerType layoutType;

    public enum LayoutManagerType {
        LINEAR, GRID, STAGGERED_GRID
    }

    /**
     * 滚动到顶部
     */
    public interface OnScrollTopListener {
        void onScrollTop();
    }

    public RecyclerViewScrollListener(RecyclerView recyclerView,
            OnScrollTopListener scollTopListener) {
        this.scrollTopListener = scollTopListener;
        // Replaces any touch listener the RecyclerView already had.
        recyclerView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            touchDownY = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            // Offset of the finger from the press point: pressed at y=300 and moved to y=420 gives
            // 120. Only moves update it, so it keeps the last drag's value until the next drag.
            deltaY = event.getY() - touchDownY;
            break;
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls.
        return false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A null or unsupported layout manager throws on the first scroll.
        if (layoutType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutType = LayoutManagerType.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutType = LayoutManagerType.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = LayoutManagerType.STAGGERED_GRID;
            } else {
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutType) {
        case LINEAR:
            lastVisiblePosition = ((LinearLayoutManager) layoutManager)
                    .findLastVisibleItemPosition();
            firstVisiblePosition = ((LinearLayoutManager) layoutManager)
                    .findFirstVisibleItemPosition();
            break;
        case GRID:
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            firstVisiblePosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            break;
        case STAGGERED_GRID:
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (staggeredPositions == null)
                staggeredPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            // With 3 spans, last positions [7, 9, 8] give 9; the same buffer then holds the first
            // positions, for example [0, 2, 1], which give 0.
            staggeredGridLayoutManager.findLastVisibleItemPositions(staggeredPositions);
            // Staggered grids update both the last and the first visible position.
            lastVisiblePosition = findMaxPosition(staggeredPositions);
            staggeredGridLayoutManager.findFirstVisibleItemPositions(staggeredPositions);
            firstVisiblePosition = findMinPosition(staggeredPositions);
            break;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        this.scrollState = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Requiring visibleItemCount above 0 keeps an empty list from firing the callback.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Fires only when scrolling has settled, the first visible item is position 0, and the
        // latest drag moved the finger down the screen (deltaY above 0).
        if (visibleItemCount > 0
                && scrollState == RecyclerView.SCROLL_STATE_IDLE
                && firstVisiblePosition == 0
                && deltaY > 0) {
            Logger.log(tag, "scollTop");
            // With no listener set, only the log entry is written.
            if (scrollTopListener != null)
                scrollTopListener.onScrollTop();
        }
    }

    /**
     * Needs a non-empty array, since it starts from positions[0]; returns the largest entry, and
     * findMinPosition below returns the smallest in the same way.
     */
    private int findMaxPosition(int[] positions) {
        int max = positions[0];
        for (int index : positions) {
            if (index > max)
                max = index;
        }
        return max;
    }

    private int findMinPosition(int[] positions) {
        int min = positions[0];
        for (int index : positions) {
            if (index < min)
                min = index;
        }
        return min;
    }

}
