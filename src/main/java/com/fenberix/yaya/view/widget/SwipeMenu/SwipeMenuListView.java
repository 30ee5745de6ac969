/*
 * A ListView whose rows, wrapped by SwipeMenuAdapter, can be dragged left to show a menu. On DOWN
 * the row under the finger becomes touchView. If a different row's menu is open, it is closed and
 * the whole gesture is swallowed. Each gesture is then classed as horizontal (drag the row),
 * vertical (normal list scroll) or undecided, kept in touchState. Horizontal moves go to
 * touchView.swipe, and a synthetic cancel clears the list's own press and scroll handling.
 */
package com.fenberix.yaya.view.widget.SwipeMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * <pre>
 * 行可左滑出菜单的ListView: 菜单由MenuCreator生成, 点菜单项回调OnMenuItemClickListener
 * (position为适配器中的位置, 返回false时菜单收起)。同一时间只有一行的菜单打开。
 * </pre>
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	/**
	 * NONE means the gesture is undecided, X a horizontal row drag, Y a vertical list scroll, and
	 * CLOSE a gesture swallowed after closing another row's menu.
	 */
	private static final int TOUCH_STATE_NONE = 0;
	private static final int TOUCH_STATE_X = 1;
	private static final int TOUCH_STATE_Y = 2;
	private static final int TOUCH_STATE_CLOSE = 3;

	/**
	 * Package-visible so SwipeMenuAdapter and SwipeMenuLayout can read these fields directly.
	 */
	MenuCreator menuCreator;
	OnMenuItemClickListener menuItemClickListener;

	private final int touchSlop;
	private float downX;
	private float downY;
	private int touchState = TOUCH_STATE_NONE;
	private SwipeMenuLayout touchView;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter stays null instead of being wrapped.
		super.setAdapter(adapter != null ? new SwipeMenuAdapter(adapter, this) : null);
	}

	public void setMenuCreator(MenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		menuItemClickListener = listener;
	}

	/**
	 * 打开列表中position行的菜单(该行需在屏幕上)
	 */
	public void smoothOpenMenu(int position) {
		if (position >= getFirstVisiblePosition() && position <= getLastVisiblePosition()) {
			// Only attached rows are reachable. With first visible position 5, position 7 is child
			// 2.
			View view = getChildAt(position - getFirstVisiblePosition());
			if (view instanceof SwipeMenuLayout) {
				if (touchView != null && touchView != view && touchView.isOpen()) {
					touchView.smoothCloseMenu();
				}
				touchView = (SwipeMenuLayout) view;
				touchView.smoothOpenMenu();
			}
		}
	}

	public void openMenu(int position) {
		smoothOpenMenu(position);
	}

	private SwipeMenuLayout findRow(MotionEvent ev) {
		int position = pointToPosition((int) ev.getX(), (int) ev.getY());
		// When no row is under the point, the index is out of range and getChildAt gives null, so
		// findRow returns null.
		View view = getChildAt(position - getFirstVisiblePosition());
		return view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			touchState = TOUCH_STATE_NONE;
			SwipeMenuLayout row = findRow(ev);
			// 点在别的行上时先收起已打开的菜单, 这次触摸不再往下传
			if (touchView != null && touchView.isOpen() && row != touchView) {
				touchView.smoothCloseMenu();
				touchView = null;
				// CLOSE makes onTouchEvent swallow the rest of this gesture until UP or CANCEL.
				touchState = TOUCH_STATE_CLOSE;
				return true;
			}
			// May become null when the touch is outside any row. Later MOVE and UP then skip row
			// dragging.
			touchView = row;
			if (touchView != null) {
				touchView.onSwipeStart();
			}
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchView != null
				&& Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
			// Takes the gesture from children once horizontal travel passes the slop and beats
			// vertical travel.
			touchState = TOUCH_STATE_X;
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchState == TOUCH_STATE_CLOSE) {
			if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
				touchState = TOUCH_STATE_NONE;
			}
			return true;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (touchView == null) {
					downX = ev.getX();
					downY = ev.getY();
					touchState = TOUCH_STATE_NONE;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = ev.getX() - downX;
				float dy = ev.getY() - downY;
				// Direction is decided once per gesture, with vertical checked first. For example,
				// with a slop of 16, dx 30 and dy 20 become a vertical scroll.
				if (touchState == TOUCH_STATE_NONE && touchView != null) {
					if (Math.abs(dy) > touchSlop) {
						touchState = TOUCH_STATE_Y;
					} else if (Math.abs(dx) > touchSlop) {
						touchState = TOUCH_STATE_X;
					}
				}
				if (touchState == TOUCH_STATE_X) {
					// Keeps any enclosing parent from stealing the drag. dx is measured from the
					// DOWN point, which matches swipe's fixed start offset.
					getParent().requestDisallowInterceptTouchEvent(true);
					touchView.swipe(dx);
					cancelListTouch(ev);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (touchState == TOUCH_STATE_X) {
					// The row opens or closes depending on how far it was dragged.
					touchView.onSwipeEnd();
					touchState = TOUCH_STATE_NONE;
					cancelListTouch(ev);
					return true;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 横向拖动时取消列表自身的按下/滚动处理
	 */
	private void cancelListTouch(MotionEvent ev) {
		// Works on a copy so the real event is left untouched. The copy is recycled afterwards.
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
	}
}
