/*
 * RecyclerView that keeps an optional empty view in step with its adapter. setAdapter moves the
 * EmptyViewObserver from the old adapter to the new one, and updateEmptyView shows the empty view
 * only when there is no adapter or no items. Scroll state changes are forwarded to a
 * ScrollStateListener after RecyclerView's own handling.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可设置空视图的RecyclerView: 没有数据时显示空视图; 滚动状态变化转给ScrollStateListener
 */
public class CustomEmptyRecyclerView extends RecyclerView {

	public interface ScrollStateListener {
		void onScrollStateChanged(int newState);
	}

	private final EmptyViewObserver emptyObserver = new EmptyViewObserver(this);
	private View emptyView;
	private ScrollStateListener scrollStateListener;

	public CustomEmptyRecyclerView(Context context) {
		super(context);
	}

	public CustomEmptyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomEmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// Read before super.setAdapter replaces it, so the observer is removed from the adapter
		// being dropped.
		Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(emptyObserver);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerAdapterDataObserver(emptyObserver);
		}
		// Syncs right away, because registering an observer reports no change for data already
		// present.
		updateEmptyView();
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
		updateEmptyView();
	}

	/**
	 * 按数据条数显示或隐藏空视图
	 */
	void updateEmptyView() {
		if (emptyView != null) {
			Adapter adapter = getAdapter();
			boolean empty = adapter == null || adapter.getItemCount() == 0;
			emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		}
	}

	public void setScrollStateListener(ScrollStateListener listener) {
		scrollStateListener = listener;
	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		if (scrollStateListener != null) {
			scrollStateListener.onScrollStateChanged(state);
		}
	}

	/**
	 * 各列第一个可见项的位置
	 */
	public int[] getPositions() {
		LayoutManager manager = getLayoutManager();
		// StaggeredGridLayoutManager gives one position per span. LinearLayoutManager, and
		// GridLayoutManager as its subclass, give one position. Any other manager, or none, gives
		// an empty array.
		if (manager instanceof StaggeredGridLayoutManager) {
			return ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
		}
		if (manager instanceof LinearLayoutManager) {
			return new int[]{((LinearLayoutManager) manager).findFirstVisibleItemPosition()};
		}
		return new int[0];
	}
}
