/*
 * A pager that lays its children side by side and scrolls between them. onMeasure gives every
 * child the parent's size, and onLayout places each visible child right after the previous one.
 * Touch drags move the content directly. On release, the fling velocity or the nearest page
 * decides the target, and snapToScreen starts a Scroller animation. computeScroll then applies
 * that animation frame by frame. The listener is told when the page index changes and when the
 * touch state moves between rest and scrolling.
 */
package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分页布局: 每个子视图占满一屏, 左右滑动翻页, 松手时停到最近的一页
 */
public class ScrollLayout extends ViewGroup {

	/**
	 * 翻页和触摸状态的回调
	 */
	public interface PageChangeListener {
		void onPageChanged(int curPageIndex);

		void onStatusChanged(int pointStatus);
	}

	public static final int TOUCH_STATE_REST = 0;
	public static final int TOUCH_STATE_SCROLLING = 1;

	/**
	 * Compared against a velocity computed per 1000 ms, so the unit is pixels per second.
	 */
	private static final int SNAP_VELOCITY = 600;

	private final Scroller scroller;
	private final int touchSlop;
	private VelocityTracker velocityTracker;
	/**
	 * Index of the page treated as current. It changes only inside snapToScreen.
	 */
	private int curScreen = 0;
	private int touchState = TOUCH_STATE_REST;
	private float lastMotionX;
	private float lastMotionY;
	private PageChangeListener pageChangeListener;

	public ScrollLayout(Context context) {
		this(context, null);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setPageChangeListener(PageChangeListener listener) {
		pageChangeListener = listener;
	}

	public int getCurScreen() {
		return curScreen;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Keeps the current page aligned when the size changes. For example, curScreen 2 and width
		// 1080 give scrollX 2160.
		scrollTo(curScreen * width, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
				childLeft += childWidth;
			}
		}
	}

	/**
	 * 停到离当前位置最近的一页
	 */
	public void snapToDestination() {
		// The width-zero guard avoids dividing by zero before the first layout.
		int screenWidth = getWidth();
		if (screenWidth > 0) {
			// Rounds to the nearest page. With width 1000, scrollX 1600 gives 2100/1000 = page 2,
			// and scrollX 1400 gives 1900/1000 = page 1.
			snapToScreen((getScrollX() + screenWidth / 2) / screenWidth);
		}
	}

	public void snapToScreen(int whichScreen) {
		// Clamps the index into range. With no children, min gives -1 and max raises it to 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		if (getScrollX() != whichScreen * getWidth()) {
			int delta = whichScreen * getWidth() - getScrollX();
			// Takes 2 ms per pixel, so a 500 px move lasts 1000 ms.
			scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
			invalidate();
		}
		// The listener fires as soon as the target changes, before the animation ends.
		if (whichScreen != curScreen) {
			curScreen = whichScreen;
			if (pageChangeListener != null) {
				pageChangeListener.onPageChanged(curScreen);
			}
		}
	}

	@Override
	public void computeScroll() {
		// Each frame moves to the scroller's position, and postInvalidate asks for another frame
		// until the scroller finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	private void setTouchState(int state) {
		// Notifies only on a real change, so repeated moves do not flood the listener.
		if (touchState != state) {
			touchState = state;
			if (pageChangeListener != null) {
				pageChangeListener.onStatusChanged(state);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		// Once a drag is under way, every later MOVE is taken at once.
		if (action == MotionEvent.ACTION_MOVE && touchState != TOUCH_STATE_REST) {
			return true;
		}
		float x = ev.getX();
		float y = ev.getY();
		switch (action) {
			case MotionEvent.ACTION_MOVE:
				// Takes the gesture only when horizontal travel since DOWN passes the touch slop
				// and exceeds vertical travel. Mostly vertical moves are left to the children.
				if (Math.abs(x - lastMotionX) > touchSlop && Math.abs(x - lastMotionX) > Math.abs(y - lastMotionY)) {
					setTouchState(TOUCH_STATE_SCROLLING);
				}
				break;
			case MotionEvent.ACTION_DOWN:
				lastMotionX = x;
				lastMotionY = y;
				// A DOWN during a running animation counts as scrolling, so this view catches the
				// touch and can stop the animation.
				setTouchState(scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				setTouchState(TOUCH_STATE_REST);
				break;
		}
		return touchState != TOUCH_STATE_REST;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The tracker is created on the first event of a gesture and released on UP or CANCEL.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				if (!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				lastMotionX = x;
				break;
			case MotionEvent.ACTION_MOVE:
				// A finger moving left gives a positive delta, which scrolls toward the next page.
				int deltaX = (int) (lastMotionX - x);
				lastMotionX = x;
				setTouchState(TOUCH_STATE_SCROLLING);
				scrollBy(deltaX, 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				velocityTracker.computeCurrentVelocity(1000);
				int velocityX = (int) velocityTracker.getXVelocity();
				// A fast fling to the right goes back one page, and a fast fling to the left goes
				// forward one page. At the first or last page, or below 600 px/s, it snaps to the
				// nearest page instead.
				if (velocityX > SNAP_VELOCITY && curScreen > 0) {
					snapToScreen(curScreen - 1);
				} else if (velocityX < -SNAP_VELOCITY && curScreen < getChildCount() - 1) {
					snapToScreen(curScreen + 1);
				} else {
					snapToDestination();
				}
				velocityTracker.recycle();
				velocityTracker = null;
				setTouchState(TOUCH_STATE_REST);
				break;
		}
		// Always consumes the event so the rest of the gesture keeps arriving here.
		return true;
	}
}
