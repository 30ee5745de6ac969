/*
 * Makes a staggered grid report the full extent of its content. Each item is measured at its own
 * position, and its height (or width, for horizontal) is added to the lane that is currently
 * shortest, the same way a staggered layout fills in. The result is the longest lane. Only a
 * dimension whose spec is EXACTLY is replaced by the parent's size; the cross axis otherwise stays
 * 0.
 */
package com.fenberix.yaya.view.widget.pulltorefreshRecycler;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public class FullMeasureStaggeredLayoutManager extends StaggeredGridLayoutManager {

    private int columnHeights[];
    private int childSize[] = new int[2];

    public FullMeasureStaggeredLayoutManager(int orientation, int spanCount) {
        super(orientation, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int count = getItemCount();
        // Allocated fresh on each measure pass, so sums from an earlier pass never carry over.
        columnHeights = new int[getSpanCount()];

        int measuredWidth = 0;
        int measuredHeight = 0;

        // For example, 2 spans and item heights 100, 50, 80 give [100,0], then [100,50], then 80
        // goes to the 50 lane for [100,130], so the height is 130.
        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED), childSize);

            if (getOrientation() == VERTICAL) {
                columnHeights[findMinIndex(columnHeights)] += childSize[1];
            } else {
                columnHeights[findMinIndex(columnHeights)] += childSize[0];
            }
        }

        // With no items every lane is 0, so the measured extent is 0 unless a spec is EXACTLY.
        if (getOrientation() == VERTICAL) {
            measuredHeight = findMax(columnHeights);
        } else {
            measuredWidth = findMax(columnHeights);
        }

        switch (widthMode) {
            case View.MeasureSpec.EXACTLY: {
                measuredWidth = widthSize;
            }
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY: {
                measuredHeight = heightSize;
            }
                break;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        // Positions past the end leave measuredDimension holding the previous item's size.
        if (position >= getItemCount())
            return;

        try {
            final View view = recycler.getViewForPosition(position);
            if (view != null) {
                final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);

                view.measure(childWidthSpec, childHeightSpec);

                // Margins are added because lanes stack whole item footprints, not just the views.
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;

                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // On failure childSize keeps the previous item's size, and that size is added to a
            // lane for this position.
            e.printStackTrace();
        }

    }

    /**
     * Expects at least one lane, since it starts from index 0.
     */
    private int findMax(int[] heights) {
        int maxHeight = heights[0];
        for (int height : heights) {
            if (height > maxHeight) {
                maxHeight = height;
            }
        }
        return maxHeight;
    }

    /**
     * Uses strict less-than, so ties go to the lowest index, and an all-zero array fills lane 0
     * first.
     */
    private int findMinIndex(int[] columnHeights) {

        int minHeight = columnHeights[0];
        int minHeightIndex = 0;
        for (int i = 0; i < columnHeights.length; i++) {
            if (columnHeights[i] < minHeight) {
                minHeightIndex = i;
                minHeight = columnHeights[i];
            }
        }
        return minHeightIndex;

    }
}
