/*
 * Lets a RecyclerView size itself to its content. onMeasure measures every item in turn with
 * measureChild and adds up their sizes along the layout's orientation. It takes the other
 * dimension from the first item, and an EXACTLY spec then overrides the result. measureChild
 * writes each item's size with margins into the shared measuredSize array.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 用于动态设置recyclerview高度的
 *
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
	
	private static final String TAG = WrapContentLinearLayoutManager.class.getSimpleName() ;
	
	/**
	 * Output of measureChild: index 0 is width, index 1 is height, both with margins, overwritten
	 * for each item.
	 */
	private int[] measuredSize = new int[2];

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
            int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int width = View.MeasureSpec.getSize(widthSpec);
        final int height = View.MeasureSpec.getSize(heightSpec);

        int measuredWidth = 0;
        int measuredHeight = 0;

        // For a vertical list with items 100, 120 and 80px tall, margins included, measuredHeight
        // becomes 300 and the width is the first item's width. With no items, both stay 0.
        final int count = getItemCount();
        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
            		View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);

            if (getOrientation() == OrientationHelper.HORIZONTAL) {
                measuredWidth = measuredWidth + measuredSize[0];
                if (i == 0) {
                    measuredHeight = measuredSize[1];
                }
            } else {
                measuredHeight = measuredHeight + measuredSize[1];
                if (i == 0) {
                    measuredWidth = measuredSize[0];
                }
            }
        }

        // The cases fall through with no further effect: only EXACTLY replaces the value, while
        // AT_MOST and UNSPECIFIED keep the summed size, even above an AT_MOST limit.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                measuredWidth = width;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                measuredHeight = height;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
            int heightSpec, int[] measuredDimension) {
        try {
        	// 按每一项自身的尺寸测量
        	View view = recycler.getViewForPosition(position);
            if (view != null) {

                // Padding is passed to getChildMeasureSpec so that it is taken out of the space
                // offered to the item.
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);

                view.measure(childWidthSpec, childHeightSpec);

                // Margins are added so that the totals cover the full space each item takes.
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Handed back to the recycler so that layout can reuse the measured view.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
			// If measuring throws, the array keeps the previous item's values, and onMeasure adds
			// those again.
			e.printStackTrace();
		}
    }
}
