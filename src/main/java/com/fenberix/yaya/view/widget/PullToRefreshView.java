package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenberix.yaya.R;

/**
 * <pre>
 * 上下拉刷新容器: 布局里包一个列表或ScrollView,
 * 列表在顶部时下拉超过头部高度松手回调onHeaderRefresh, 在底部时上拉超过尾部高度松手回调onFooterRefresh,
 * 加载完成后调用onHeaderRefreshComplete()/onFooterRefreshComplete()收回
 * </pre>
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private static final float FRICTION = 2.0f;
	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private final int barHeight;
	private final int touchSlop;
	private final Bar headerBar;
	private final Bar footerBar;
	private View contentView;

	private OnHeaderRefreshListener headerRefreshListener;
	private OnFooterRefreshListener footerRefreshListener;

	private int pullDirection = PULL_NONE;
	private boolean refreshing;
	private float downY;
	private float lastX;
	private float lastY;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
				getResources().getDisplayMetrics());
		headerBar = new Bar(context, R.string.ptr_pull_label, R.string.ptr_release_label);
		footerBar = new Bar(context, R.string.ptr_from_bottom_pull_label, R.string.ptr_from_bottom_release_label);
		addView(headerBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
		// 头部和尾部放在可见区域之外
		setPadding(0, -barHeight, 0, -barHeight);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 1) {
			contentView = getChildAt(1);
			contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		}
		addView(footerBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerRefreshListener = listener;
	}

	public void onHeaderRefreshComplete() {
		if (pullDirection == PULL_DOWN) {
			reset();
		}
	}

	public void onFooterRefreshComplete() {
		if (pullDirection == PULL_UP) {
			reset();
		}
	}

	private void reset() {
		refreshing = false;
		pullDirection = PULL_NONE;
		headerBar.reset();
		footerBar.reset();
		scrollTo(0, 0);
	}

	private boolean isContentAtTop() {
		if (contentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) contentView;
			if (list.getCount() == 0) {
				return true;
			}
			View first = list.getChildAt(0);
			return list.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= list.getPaddingTop();
		}
		if (contentView instanceof ScrollView) {
			return contentView.getScrollY() == 0;
		}
		return true;
	}

	private boolean isContentAtBottom() {
		if (contentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) contentView;
			if (list.getCount() == 0) {
				return true;
			}
			View last = list.getChildAt(list.getChildCount() - 1);
			return list.getLastVisiblePosition() == list.getCount() - 1 && last != null
					&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
		}
		if (contentView instanceof ScrollView) {
			View child = ((ScrollView) contentView).getChildAt(0);
			return child == null || contentView.getScrollY() >= child.getHeight() - contentView.getHeight();
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (refreshing) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = lastY = ev.getY();
				lastX = ev.getX();
				pullDirection = PULL_NONE;
				break;
			case MotionEvent.ACTION_MOVE:
				return checkStartPull(ev);
		}
		return false;
	}

	private boolean checkStartPull(MotionEvent ev) {
		float dy = ev.getY() - lastY;
		if (pullDirection == PULL_NONE && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - lastX)) {
			if (dy > 0 && headerRefreshListener != null && isContentAtTop()) {
				pullDirection = PULL_DOWN;
			} else if (dy < 0 && footerRefreshListener != null && isContentAtBottom()) {
				pullDirection = PULL_UP;
			}
			downY = ev.getY();
		}
		return pullDirection != PULL_NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = lastY = event.getY();
				lastX = event.getX();
				pullDirection = PULL_NONE;
				return true;
			case MotionEvent.ACTION_MOVE:
				if (pullDirection == PULL_NONE) {
					checkStartPull(event);
					return true;
				}
				int scroll = Math.round((downY - event.getY()) / FRICTION);
				scroll = pullDirection == PULL_DOWN ? Math.min(scroll, 0) : Math.max(scroll, 0);
				scrollTo(0, scroll);
				(pullDirection == PULL_DOWN ? headerBar : footerBar).setReleasable(Math.abs(scroll) > barHeight);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pullDirection != PULL_NONE) {
					if (Math.abs(getScrollY()) > barHeight) {
						refreshing = true;
						if (pullDirection == PULL_DOWN) {
							headerBar.refreshing();
							scrollTo(0, -barHeight);
							headerRefreshListener.onHeaderRefresh(this);
						} else {
							footerBar.refreshing();
							scrollTo(0, barHeight);
							footerRefreshListener.onFooterRefresh(this);
						}
					} else {
						reset();
					}
					return true;
				}
				break;
		}
		return false;
	}

	/**
	 * 头部/尾部提示栏
	 */
	private static class Bar extends LinearLayout {
		private final ProgressBar progressBar;
		private final TextView textView;
		private final int pullLabel;
		private final int releaseLabel;

		Bar(Context context, int pullLabel, int releaseLabel) {
			super(context);
			this.pullLabel = pullLabel;
			this.releaseLabel = releaseLabel;
			setGravity(Gravity.CENTER);
			progressBar = new ProgressBar(context);
			int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
					getResources().getDisplayMetrics());
			addView(progressBar, new LayoutParams(size, size));
			textView = new TextView(context);
			addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			reset();
		}

		void reset() {
			progressBar.setVisibility(View.GONE);
			textView.setText(pullLabel);
		}

		void setReleasable(boolean releasable) {
			textView.setText(releasable ? releaseLabel : pullLabel);
		}

		void refreshing() {
			progressBar.setVisibility(View.VISIBLE);
			textView.setText(R.string.pull_to_refresh_refreshing_label);
		}
	}
}
