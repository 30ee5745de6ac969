/*
 * Makes a grid report the height (or width) of all its content, not just the viewport. For each
 * item it measures the view at position 0 and adds that size once per row in vertical layouts, or
 * once per column in horizontal ones. The cross axis takes the first item's size. A dimension
 * whose spec is EXACTLY uses the spec size instead. The result is also stored in the width/height
 * fields.
 */
package com.fenberix.yaya.view.widget.pulltorefreshRecycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullMeasureGridLayoutManager extends GridLayoutManager {

    private int width = 0;
    private int height = 0;
    /**
     * Reused for every item; measureChild writes width into [0] and height into [1], both
     * including margins.
     */
    private int childSize[] = new int[2];

    public FullMeasureGridLayoutManager(Context context, int gridNum) {
        super(context, gridNum);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        int count = getItemCount();
        int span = getSpanCount();

        // For example, a vertical grid with span 3, 7 items and a 100 px tall first item adds at i
        // = 0, 3 and 6, giving a height of 300.
        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED), childSize);

            if(getOrientation() == HORIZONTAL ){
                width = i % span == 0 ? width + childSize[0] : width;
                height = (i == 0) ? childSize[1] : height;
            }else{
                height = i % span == 0 ? height + childSize[1] : height;
                width = (i == 0) ? childSize[0] : width;
            }
        }


        // An exact size from the parent replaces the summed size.
        switch (widthMode){
            case View.MeasureSpec.EXACTLY:{width = widthSize;}
                break;
        }

        switch (heightMode){
            case View.MeasureSpec.EXACTLY:{height = heightSize;}
                break;
        }

        setHeight(height);
        setWidth(width);
        setMeasuredDimension(width, height);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                             int heightSpec, int[] measuredDimension) {
        // Positions past the end leave measuredDimension unchanged from the last item.
        if(position >= getItemCount())
            return;

        try {
            // 始终以第一项的尺寸进行测量
            final View view = recycler.getViewForPosition(0);
            if (view != null) {
                final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                // The parent's padding is subtracted from the space the item may use, and its own
                // width and height from its layout params are respected.
                final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);

                view.measure(childWidthSpec, childHeightSpec);

                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

                // Hands the view back to the recycler so later layout can reuse it instead of
                // creating another.
                recycler.recycleView(view);
            }
        }catch (Exception e){
            // On failure childSize keeps its previous values, so the sum continues with the last
            // size that measured.
            e.printStackTrace();
        }
    }
}
