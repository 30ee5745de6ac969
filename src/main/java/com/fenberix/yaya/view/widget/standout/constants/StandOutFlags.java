/*
 * Holds the bit flags a floating window combines with OR; each is a distinct power of two, so
 * WindowPosition tests one with AND.
 */
package com.fenberix.yaya.view.widget.standout.constants;

/**
 * 悬浮窗的行为开关, 由StandOutWindow.getFlags(id)按位组合返回
 */
public final class StandOutFlags {

	/** 按住窗口内容拖动时整个窗口跟着移动 */
	public static final int FLAG_BODY_MOVE_ENABLE = 1;

	/** 窗口不能移出屏幕 */
	public static final int FLAG_WINDOW_EDGE_LIMITS_ENABLE = 1 << 1;

	/** 窗口不获取焦点, 按键仍交给下面的应用 */
	public static final int FLAG_WINDOW_FOCUSABLE_DISABLE = 1 << 2;

	private StandOutFlags() {
	}
}
