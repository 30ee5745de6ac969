package com.fenberix.yaya.ui.room.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberix.yaya.util.DensityUtil;

/**
 * Gap between the messages of the room chat list, along the list's orientation
 * (LinearLayoutManager.VERTICAL or HORIZONTAL); the first message gets none before it.
 */
public class ChatDecoration extends RecyclerView.ItemDecoration {

	private final int orientation;
	private final int space;

	public ChatDecoration(Context context, int orientation) {
		this.orientation = orientation;
		this.space = DensityUtil.dip2px(context, 4.0F);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (parent.getChildAdapterPosition(view) <= 0) {
			outRect.set(0, 0, 0, 0);
		} else if (orientation == LinearLayoutManager.HORIZONTAL) {
			outRect.set(space, 0, 0, 0);
		} else {
			outRect.set(0, space, 0, 0);
		}
	}
}
