/*
 * Adapter-backed view that lays its children out left to right and scrolls horizontally by itself.
 * Touches go to a GestureDetector whose listener moves nextX on drags, starts the Scroller on
 * flings and maps taps to adapter positions; each change calls requestLayout. onLayout then drops
 * children that have left the screen into a reuse queue, adds adapter views at either edge and
 * places them from displayOffset. Only the visible window of items exists as children.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向滚动的列表: 子项从左到右排列, 手指拖动/甩动滚动, 点击子项回调OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	private final HorizontalDataObserver dataObserver = new HorizontalDataObserver(this);
	final GestureDetector gestureDetector;
	private final Scroller scroller;
	/**
	 * Children that scrolled out of view; they are handed back to the adapter as convertView when
	 * new items are added.
	 */
	private final Queue<View> removedViews = new LinkedList<View>();

	/** 数据变了, 下次布局时重建子项 */
	boolean dataChanged = false;
	/** 已对当前数据发出过通知 */
	boolean dataNotified = false;

	/**
	 * The adapter position just left of the first child, -1 while the first child is item 0;
	 * rightViewIndex is the next position to add on the right.
	 */
	private int leftViewIndex = -1;
	private int rightViewIndex = 0;
	private int currentX;
	private int nextX;
	/**
	 * Stays unbounded until the last item has been added, because only then is the content width
	 * known.
	 */
	private int maxX = Integer.MAX_VALUE;
	private int displayOffset = 0;

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureListener());
		setOnTouchListener(new HorizontalTouchListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		dataNotified = false;
		reset();
	}

	public void attachAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public void setListAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	private void initView() {
		leftViewIndex = -1;
		rightViewIndex = 0;
		displayOffset = 0;
		currentX = 0;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
	}

	/**
	 * 清空子项, 回到最左边
	 */
	synchronized void reset() {
		initView();
		removeAllViewsInLayout();
		requestLayout();
	}

	/**
	 * 取消子项的按下状态
	 */
	void refreshState() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setPressed(false);
		}
	}

	private void addAndMeasureChild(View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, viewPos, params, true);
		int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
		// A positive fixed width is measured exactly; WRAP_CONTENT and MATCH_PARENT are negative
		// constants, so both get at most the view's width.
		int widthSpec = params.width > 0
				? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
		child.measure(widthSpec, heightSpec);
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		// After a data change every child is rebuilt from item 0, but nextX is set to the old
		// offset, so this pass lays the list out at the same scroll position.
		if (dataChanged) {
			int oldCurrentX = currentX;
			initView();
			removeAllViewsInLayout();
			nextX = oldCurrentX;
			dataChanged = false;
		}
		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}
		if (nextX <= 0) {
			nextX = 0;
			scroller.forceFinished(true);
		}
		if (nextX >= maxX) {
			nextX = maxX;
			scroller.forceFinished(true);
		}
		// dx is how far the children move: scrolling from currentX 100 to nextX 130 gives -30,
		// which shifts content 30 px left.
		int dx = currentX - nextX;
		// The order matters: removal tests old edges plus dx, filling extends from the remaining
		// edges, and positioning adds dx to displayOffset once.
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);
		currentX = nextX;
		if (!scroller.isFinished()) {
			post(new HorizontalLayoutRunnable(this));
		}
	}

	private void fillList(int dx) {
		int edge = 0;
		View child = getChildAt(getChildCount() - 1);
		if (child != null) {
			edge = child.getRight();
		}
		while (edge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
			child = adapter.getView(rightViewIndex, removedViews.poll(), this);
			addAndMeasureChild(child, -1);
			edge += child.getMeasuredWidth();
			if (rightViewIndex == adapter.getCount() - 1) {
				// Adding the last item fixes the scroll limit: at currentX 0, with 900 px of
				// content in a 480 px view, maxX becomes 420.
				maxX = Math.max(currentX + edge - getWidth(), 0);
			}
			rightViewIndex++;
		}
		edge = 0;
		child = getChildAt(0);
		if (child != null) {
			edge = child.getLeft();
		}
		// Adds earlier items at index 0 while a gap would open at the left; each one moves
		// displayOffset left by its width.
		while (edge + dx > 0 && leftViewIndex >= 0) {
			child = adapter.getView(leftViewIndex, removedViews.poll(), this);
			addAndMeasureChild(child, 0);
			edge -= child.getMeasuredWidth();
			leftViewIndex--;
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(int dx) {
		View child = getChildAt(0);
		// A child whose right edge would end at or before 0 is removed, its width is added to
		// displayOffset, and leftViewIndex advances.
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			removedViews.offer(child);
			removeViewInLayout(child);
			leftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth()) {
			removedViews.offer(child);
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(int dx) {
		if (getChildCount() > 0) {
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
				left += childWidth;
			}
		}
	}

	private int childIndexAt(MotionEvent e) {
		Rect rect = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
			if (rect.contains((int) e.getX(), (int) e.getY())) {
				return i;
			}
		}
		return -1;
	}

	private class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			// Stops a running fling; returning true makes GestureDetector deliver the rest of the
			// gesture.
			scroller.forceFinished(true);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			synchronized (HorizontalListView.this) {
				// The velocity is negated because a leftward swipe, which has negative velocityX,
				// must increase the offset; the bounds are 0 to maxX.
				scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
			}
			requestLayout();
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			synchronized (HorizontalListView.this) {
				nextX += (int) distanceX;
			}
			requestLayout();
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			int index = childIndexAt(e);
			if (index >= 0) {
				// Child index plus the first visible position: with leftViewIndex 4, the third
				// child (index 2) is item 7.
				int position = leftViewIndex + 1 + index;
				performItemClick(getChildAt(index), position, adapter.getItemId(position));
			}
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			int index = childIndexAt(e);
			if (index >= 0 && getOnItemLongClickListener() != null) {
				int position = leftViewIndex + 1 + index;
				getOnItemLongClickListener().onItemLongClick(HorizontalListView.this,
						getChildAt(index), position, adapter.getItemId(position));
			}
		}
	}
}
