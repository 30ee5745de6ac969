/*
 * Lays its children side by side, each at the view's own width, and pages between them by scroll
 * offset. A drag moves the content directly with scrollBy. On release, either the fling velocity
 * or the nearest page picks the target. snapToScreen then starts a Scroller animation and fires
 * onScreenChange, and computeScroll steps that animation each frame and fires onScreenComplete
 * once it ends. mCurScreen, isSnapping and the touch state are shared across these calls.
 */
package com.fenberix.live.sdk.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分页容器：每个子 View 占一屏，左右滑动翻页，
 * 翻页开始时回调 onScreenChange，翻页滚动结束时回调 onScreenComplete
 */
public class ScrollLayout extends ViewGroup {

	/** 翻页开始 */
	public interface OnScreenChangeListener {
		void onScreenChange(int currentIndex);
	}

	/** 翻页开始与翻页完成(可加载该页数据) */
	public interface OnScreenChangeListenerDataLoad {
		void onScreenChange(int currentIndex);

		void onScreenComplete(int currentIndex);
	}

	/**
	 * Fling threshold in pixels per second, because onTouchEvent computes velocity over 1000 ms;
	 * slower releases snap to the nearest page.
	 */
	private static final int SNAP_VELOCITY = 600;

	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;

	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mCurScreen = 0;
	private int mTouchState = TOUCH_STATE_REST;
	private int mTouchSlop;
	private float mLastMotionX;

	/** 正在滚向 mCurScreen，滚动结束时回调 onScreenComplete */
	private boolean isSnapping = false;

	private OnScreenChangeListener onScreenChangeListener;
	private OnScreenChangeListenerDataLoad onScreenChangeListenerDataLoad;

	public ScrollLayout(Context context) {
		this(context, null);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScreenChangeListener(OnScreenChangeListener listener) {
		this.onScreenChangeListener = listener;
	}

	public void setOnScreenChangeListenerDataLoad(OnScreenChangeListenerDataLoad listener) {
		this.onScreenChangeListenerDataLoad = listener;
	}

	/** 设置当前屏，之后调用 snapToDestination 滚过去 */
	public void setmCurScreen(int mCurScreen) {
		// Only stores the index: no scroll or callback happens here, and the next onMeasure jumps
		// to it with scrollTo.
		this.mCurScreen = mCurScreen;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are placed left to right from x=0 at their measured size, so page n starts at n
		// times the width; GONE children take no space.
		int childLeft = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
				childLeft += childWidth;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childHeightSpec = heightMeasureSpec;
		int maxHeight = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// Every child gets exactly this view's width, which keeps page n at x = n * width for
			// both snap methods.
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
			maxHeight = Math.max(maxHeight, getChildAt(i).getMeasuredHeight());
		}
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			setMeasuredDimension(width, maxHeight);
		}
		// Re-aligns to the current page after any size change, and applies an index set by
		// setmCurScreen.
		scrollTo(mCurScreen * width, 0);
	}

	/** 滚到离当前位置最近的一屏 */
	public void snapToDestination() {
		int screenWidth = getWidth();
		if (screenWidth <= 0) {
			return;
		}
		// Rounds to the nearest page: with width 720, scrollX 1000 gives (1000 + 360) / 720 = 1,
		// while scrollX 1100 gives 2.
		int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;
		snapToScreen(destScreen);
	}

	/** 滚到指定屏 */
	public void snapToScreen(int whichScreen) {
		// Clamps into 0 .. childCount - 1; with no children the upper bound is -1, and max turns
		// it into 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		if (delta != 0) {
			// Duration is 2 ms per pixel, so a full 720-pixel page takes 1440 ms.
			mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		}
		mCurScreen = whichScreen;
		// Set even when delta is 0, so onScreenComplete still fires once at the next
		// computeScroll; onScreenChange also fires when the page is unchanged.
		isSnapping = true;
		if (onScreenChangeListener != null) {
			onScreenChangeListener.onScreenChange(mCurScreen);
		}
		if (onScreenChangeListenerDataLoad != null) {
			onScreenChangeListenerDataLoad.onScreenChange(mCurScreen);
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		// While the Scroller runs, each frame moves to its position and asks for another frame;
		// the first pass after it ends reports completion.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		} else if (isSnapping) {
			isSnapping = false;
			if (onScreenChangeListenerDataLoad != null) {
				onScreenChangeListenerDataLoad.onScreenComplete(mCurScreen);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_MOVE && mTouchState != TOUCH_STATE_REST) {
			return true;
		}
		float x = ev.getX();
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(mLastMotionX - x) > mTouchSlop) {
				mTouchState = TOUCH_STATE_SCROLLING;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = x;
			// A touch that lands while a snap is still animating is intercepted at once, so the
			// finger can catch the page.
			mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			mTouchState = TOUCH_STATE_REST;
			break;
		}
		return mTouchState != TOUCH_STATE_REST;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves left, which scrolls the content toward the next page.
			int deltaX = (int) (mLastMotionX - x);
			mLastMotionX = x;
			scrollBy(deltaX, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) mVelocityTracker.getXVelocity();
			// A positive velocity is a rightward fling and goes to the previous page, a negative
			// one to the next, both counted from mCurScreen; velocity 800 on page 2 snaps to page
			// 1.
			if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
				snapToScreen(mCurScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
				snapToScreen(mCurScreen + 1);
			} else {
				snapToDestination();
			}
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			mTouchState = TOUCH_STATE_REST;
			break;
		}
		return true;
	}
}
