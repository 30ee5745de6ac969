/*
 * Callback for touch events on a floating window, given the window id, the window view, the
 * touched view and the event.
 */
package com.fenberix.yaya.view.widget.standout;

import android.view.MotionEvent;
import android.view.View;

import com.fenberix.yaya.view.widget.standout.ui.WindowPosition;

/**
 * 悬浮窗收到的每个触摸事件
 */
public interface StandOutTouchListener {
	void onTouch(int id, WindowPosition window, View view, MotionEvent event);
}
