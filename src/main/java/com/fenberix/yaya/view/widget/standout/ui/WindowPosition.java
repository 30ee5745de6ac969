/*
 * Wraps one floating window's content and drags the window by it. The constructor reads the flags,
 * then has StandOutWindow attach the content and build the layout params. Once a press passes the
 * touch slop, onInterceptTouchEvent claims it. onTouchEvent then passes each move to moveBy, which
 * shifts the params, may clamp them, and hands them back through updateWindowLayout.
 */
package com.fenberix.yaya.view.widget.standout.ui;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenberix.yaya.view.widget.standout.StandOutWindow;
import com.fenberix.yaya.view.widget.standout.constants.StandOutFlags;

/**
 * <pre>
 * 一个悬浮窗: 装着StandOutWindow创建的内容, 记着自己的id、行为开关和在屏幕上的位置。
 * 开启FLAG_BODY_MOVE_ENABLE时按住内容拖动即移动窗口, FLAG_WINDOW_EDGE_LIMITS_ENABLE时不能移出屏幕。
 * </pre>
 */
public class WindowPosition extends FrameLayout {

	public final int id;
	public final int flags;
	private final StandOutWindow window;
	private final WindowManager.LayoutParams layoutParams;
	/**
	 * Distance in pixels a press must travel before it counts as a drag instead of a tap on the
	 * content.
	 */
	private final int touchSlop;
	/**
	 * downRaw* holds the press point for the slop test; lastRaw* holds the previous point, so each
	 * move adds only the new distance.
	 */
	private float downRawX;
	private float downRawY;
	private float lastRawX;
	private float lastRawY;
	private boolean moving;

	public WindowPosition(StandOutWindow window, int id) {
		super(window);
		this.window = window;
		this.id = id;
		this.flags = window.getFlags(id);
		touchSlop = ViewConfiguration.get(window).getScaledTouchSlop();
		window.createAndAttachView(id, this);
		layoutParams = window.createLayoutParams(id, this);
	}

	/**
	 * 窗口在WindowManager中的布局参数
	 */
	public WindowManager.LayoutParams getWindowLayoutParams() {
		return layoutParams;
	}

	private boolean hasFlag(int flag) {
		return (flags & flag) != 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The listener sees every event first; its result is ignored, and normal dispatch still
		// runs.
		if (window.getWindowTouchListener() != null) {
			window.getWindowTouchListener().onTouch(id, this, this, event);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!hasFlag(StandOutFlags.FLAG_BODY_MOVE_ENABLE)) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downRawX = lastRawX = event.getRawX();
				downRawY = lastRawY = event.getRawY();
				moving = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Example with a slop of 8: a press at x=100 moving to 105 stays with the child,
				// while a move to 110 intercepts. The next move, to 115, gives moveBy dx=15,
				// because lastRawX still holds the press point.
				if (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop) {
					moving = true;
				}
				break;
		}
		return moving;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!hasFlag(StandOutFlags.FLAG_BODY_MOVE_ENABLE)) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downRawX = lastRawX = event.getRawX();
				downRawY = lastRawY = event.getRawY();
				return true;
			case MotionEvent.ACTION_MOVE:
				// Raw screen coordinates are used because the view moves with the window;
				// view-relative ones would shift under the finger.
				moveBy((int) (event.getRawX() - lastRawX), (int) (event.getRawY() - lastRawY));
				lastRawX = event.getRawX();
				lastRawY = event.getRawY();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				moving = false;
				return true;
		}
		return false;
	}

	private void moveBy(int dx, int dy) {
		layoutParams.x += dx;
		layoutParams.y += dy;
		if (hasFlag(StandOutFlags.FLAG_WINDOW_EDGE_LIMITS_ENABLE)) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// With a 1080-pixel screen and a 300-pixel window, x stays in 0..780; a window wider
			// than the screen is pinned at 0.
			layoutParams.x = Math.max(0, Math.min(layoutParams.x, metrics.widthPixels - getWidth()));
			layoutParams.y = Math.max(0, Math.min(layoutParams.y, metrics.heightPixels - getHeight()));
		}
		window.updateWindowLayout(this, layoutParams);
	}
}
