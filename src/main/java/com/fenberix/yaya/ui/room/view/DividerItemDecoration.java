/*
 * Reserves gaps in getItemOffsets and paints into them in onDraw. Both methods take the span count
 * from the layout manager, which is 1 for anything but a GridLayoutManager. Both also apply the
 * same last-column test to each adapter position, so every line lands exactly in a reserved gap.
 */
package com.fenberix.yaya.ui.room.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberix.yaya.util.DensityUtil;

/**
 * One-pixel lines of the given color between the cells of a list or grid: below every cell and,
 * in a grid, right of every cell but the last column.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private final Paint paint = new Paint();
	private final int size;

	public DividerItemDecoration(Context context, int colorResId) {
		paint.setColor(context.getResources().getColor(colorResId));
		paint.setStyle(Paint.Style.FILL);
		// Half a dip can round to zero pixels on low densities; max keeps the line at least one
		// pixel wide.
		size = Math.max(1, DensityUtil.dip2px(context, 0.5F));
	}

	private int getSpanCount(RecyclerView parent) {
		RecyclerView.LayoutManager manager = parent.getLayoutManager();
		if (manager instanceof GridLayoutManager) {
			return ((GridLayoutManager) manager).getSpanCount();
		}
		return 1;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int spanCount = getSpanCount(parent);
		int position = parent.getChildAdapterPosition(view);
		// With 3 spans, position 5 gives (5+1)%3 == 0, so it is a last column and gets no right
		// gap, while position 4 gets one. A plain list never gets a right gap.
		boolean lastColumn = spanCount == 1 || (position + 1) % spanCount == 0;
		outRect.set(0, 0, lastColumn ? 0 : size, size);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int spanCount = getSpanCount(parent);
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// Margins are included so the lines sit outside the cell's whole slot, in the offsets
			// reserved above.
			int left = child.getLeft() - params.leftMargin;
			int right = child.getRight() + params.rightMargin;
			int top = child.getTop() - params.topMargin;
			int bottom = child.getBottom() + params.bottomMargin;
			// line below the cell, also under the vertical line to its right
			c.drawRect(left, bottom, right + size, bottom + size, paint);
			int position = parent.getChildAdapterPosition(child);
			// Same last-column test as getItemOffsets, so the vertical line is drawn only where a
			// right gap was reserved.
			if (spanCount > 1 && (position + 1) % spanCount != 0) {
				c.drawRect(right, top, right + size, bottom, paint);
			}
		}
	}
}
